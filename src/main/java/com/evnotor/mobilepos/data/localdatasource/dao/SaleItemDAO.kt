/*
 * Room access to the sale_item table, including a lookup of every item for one sale id and a batch
 * insert.
 */
package com.evnotor.mobilepos.data.localdatasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SaleItemDAO {

    @Query("SELECT * from sale_item WHERE id = :id LIMIT 1")
    fun getOne(id: Long): Single<SaleItemEntity>

    @Query("SELECT * from sale_item WHERE sale_id = :saleId")
    fun getSomeBySaleId(saleId: Long): Single<List<SaleItemEntity>>

    @Query("SELECT * from sale_item ORDER BY created_at DESC")
    fun getAll(): Single<List<SaleItemEntity>>

    /**
     * Uses the default abort strategy, so inserting an id that already exists throws.
     */
    @Insert
    fun insert(saleItemEntity: SaleItemEntity): Long

    /**
     * Replaces existing rows with the same key instead of failing, and returns the new row ids in
     * list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(saleItemEntityList: List<SaleItemEntity>): List<Long>

    @Query("DELETE FROM sale_item WHERE id = :id")
    fun deleteOne(id: Long): Completable

    @Query("DELETE FROM sale_item")
    fun deleteAll(): Completable
}

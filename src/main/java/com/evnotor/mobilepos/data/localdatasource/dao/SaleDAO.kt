/*
 * Room access to the sale table in which every method is RxJava-wrapped, so the insert and the
 * deletes do nothing until subscribed.
 */
package com.evnotor.mobilepos.data.localdatasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface SaleDAO {

    @Query("SELECT * from sale WHERE id = :id LIMIT 1")
    fun getOne(id: Long): Single<SaleEntity>

    @Query("SELECT * from sale ORDER BY created_at DESC")
    fun getAll(): Single<List<SaleEntity>>

    /**
     * Emits the new row id; a null id on the entity lets SQLite assign it.
     */
    @Insert
    fun insert(saleEntity: SaleEntity): Single<Long>

    @Query("DELETE FROM sale WHERE id = :id")
    fun deleteOne(id: Long): Completable

    @Query("DELETE FROM sale")
    fun deleteAll(): Completable
}

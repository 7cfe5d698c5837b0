/*
 * Room access to the inventory table, with lookups by id, barcode or name returning RxJava
 * Singles. Writes run synchronously on the calling thread.
 */
package com.evnotor.mobilepos.data.localdatasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import io.reactivex.Single

@Dao
interface InventoryDAO {

    @Query("SELECT * from inventory WHERE id = :id LIMIT 1")
    fun getOne(id: Long): Single<InventoryEntity>

    /**
     * LIKE treats % and _ in the barcode as wildcards and ignores ASCII case, so this returns the
     * first row that matches the pattern.
     */
    @Query("SELECT * from inventory WHERE barcode LIKE :barcode LIMIT 1")
    fun getOne(barcode: String): Single<InventoryEntity>

    /**
     * Matches only whole names unless the caller adds % wildcards, and the rows come back in no
     * set order.
     */
    @Query("SELECT * from inventory WHERE name LIKE :name")
    fun getSome(name: String): Single<List<InventoryEntity>>

    @Query("SELECT * from inventory ORDER BY created_at DESC")
    fun getAll(): Single<List<InventoryEntity>>

    @Insert
    fun insert(inventoryEntity: InventoryEntity): Long

    @Update
    fun update(inventoryEntity: InventoryEntity)

    @Query("UPDATE inventory SET on_hand_quantity = :newQuantity WHERE id = :id")
    fun updateQuantity(id: Long, newQuantity: String)

    @Query("DELETE FROM inventory WHERE id = :id")
    fun deleteOne(id: Long)

    @Query("DELETE FROM inventory")
    fun deleteAll()
}

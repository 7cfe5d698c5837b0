package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import r.a.b
import r.a.q_2

interface InventoryDataSource {
    fun insertOne(inventoryEntity: InventoryEntity): b

    fun getAll(): q_2<List<InventoryEntity>>

    fun getOne(id: Long): q_2<InventoryEntity>

    /**
     * getOne is overloaded: a Long looks up by id, a String by barcode.
     */
    fun getOne(barcode: String): q_2<InventoryEntity>

    fun getSome(name: String): q_2<List<InventoryEntity>>

    fun deleteOne(id: Long): b

    fun updateOne(inventoryEntity: InventoryEntity): b

    /**
     * The new quantity is passed as a String, not a number.
     */
    fun updateQuantity(
        id: Long,
        newQuantity: String
    ): b
}

/*
 * Declares the Rx contract for inventory storage, with writes as Completable and reads as Single.
 */
package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import io.reactivex.Completable
import io.reactivex.Single

interface InventoryDataSource {
    fun insertOne(inventoryEntity: InventoryEntity): Completable

    fun getAll(): Single<List<InventoryEntity>>

    fun getOne(id: Long): Single<InventoryEntity>

    /**
     * This overload of getOne is keyed by barcode, while getSome matches by name and yields a
     * list.
     */
    fun getOne(barcode: String): Single<InventoryEntity>

    fun getSome(name: String): Single<List<InventoryEntity>>

    fun deleteOne(id: Long): Completable

    fun updateOne(inventoryEntity: InventoryEntity): Completable

    fun updateQuantity(
        id: Long,
        newQuantity: String
    ): Completable
}

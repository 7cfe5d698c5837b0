/*
 * Exposes inventory storage through InventoryDAO. Lookups by id, barcode or partial name return
 * the DAO's Single streams unchanged. Writes are wrapped in Completable.fromAction, so nothing
 * reaches the DAO until a caller subscribes, and DAO exceptions surface as onError.
 */
package com.evnotor.mobilepos.data.repository

import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.dao.InventoryDAO
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity

import io.reactivex.Completable
import io.reactivex.Single

class InventoryRepository(
    var inventoryDAO: InventoryDAO
) : InventoryDataSource {
    override fun deleteOne(id: Long): Completable =
        Completable.fromAction { inventoryDAO.deleteOne(id) }

    override fun getAll(): Single<List<InventoryEntity>> =
        inventoryDAO.getAll()

    override fun getOne(id: Long): Single<InventoryEntity> =
        inventoryDAO.getOne(id)

    /**
     * Overload of getOne that looks an item up by its barcode string instead of its numeric id.
     */
    override fun getOne(barcode: String): Single<InventoryEntity> =
        inventoryDAO.getOne(barcode)

    // Wraps the name in LIKE wildcards for a partial match
    override fun getSome(name: String): Single<List<InventoryEntity>> =
        inventoryDAO.getSome("%$name%")

    override fun insertOne(inventoryEntity: InventoryEntity): Completable =
        Completable.fromAction { inventoryDAO.insert(inventoryEntity) }

    override fun updateOne(inventoryEntity: InventoryEntity): Completable =
        Completable.fromAction { inventoryDAO.update(inventoryEntity) }

    /**
     * The quantity is kept as a String and handed to the DAO unparsed, so any numeric check is
     * left to the caller.
     */
    override fun updateQuantity(id: Long, newQuantity: String): Completable =
        Completable.fromAction {
            inventoryDAO.updateQuantity(id, newQuantity)
        }
}

/*
 * Wraps SaleItemDAO for stored sale items and also holds an in-memory selection of items in a
 * MutableLiveData list. Stored reads and writes are delegated to the DAO, with writes deferred
 * through Completable.fromAction. The selection is shared by every caller of this repository.
 * Append and set build on the current list and reassign it to value, while clear and remove edit
 * it in place.
 */
package com.evnotor.mobilepos.data.repository

import androidx.lifecycle.MutableLiveData

import com.evnotor.mobilepos.data.datasource.SaleItemDataSource
import com.evnotor.mobilepos.data.localdatasource.dao.SaleItemDAO
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity

import java.util.ArrayList

import io.reactivex.Completable
import io.reactivex.Single

class SaleItemRepository(var saleItemDAO: SaleItemDAO): SaleItemDataSource {
    /**
     * Null until the first append or set. Clear and remove do nothing while it is null.
     */
    var _selectedSaleItemEntityList = MutableLiveData<ArrayList<SaleItemEntity>>()

    override fun deleteOne(id: Long): Completable =
        Completable.fromAction { saleItemDAO.deleteOne(id) }

    override fun getAll(): Single<List<SaleItemEntity>> =
        saleItemDAO.getAll()

    override fun getOne(id: Long): Single<SaleItemEntity> =
        saleItemDAO.getOne(id)

    override fun getSelectedSaleItemEntityList(): MutableLiveData<ArrayList<SaleItemEntity>> =
        _selectedSaleItemEntityList

    override fun getSomeBySaleId(saleId: Long): Single<List<SaleItemEntity>> =
        saleItemDAO.getSomeBySaleId(saleId)

    override fun insertOne(saleItemEntity: SaleItemEntity): Completable =
        Completable.fromAction { saleItemDAO.insert(saleItemEntity) }

    override fun insertSome(saleItemEntityList: List<SaleItemEntity>): Completable =
        Completable.fromAction { saleItemDAO.insert(saleItemEntityList) }

    // An item already selected (same name) gets its quantity raised by one, up to the on-hand quantity;
    // otherwise the item is added to the selection
    override fun appendSelectedSaleItemEntity(saleItemEntity: SaleItemEntity) {
        val tempSaleItemEntityList = this._selectedSaleItemEntityList.value ?: arrayListOf()
        var same = false
        // The loop does not stop at the first match, so every entry sharing the name is checked
        // and possibly incremented.
        for (i in 0 until tempSaleItemEntityList.size) {
            if (tempSaleItemEntityList[i].name == saleItemEntity.name) {
                same = true
                // Quantities are numeric strings: "2" with on-hand "3" becomes "3", while "3" with
                // on-hand "3" stays "3". A null field throws NullPointerException, and non-numeric
                // text throws NumberFormatException.
                if (tempSaleItemEntityList[i].quantity!!.toInt() < tempSaleItemEntityList[i].onHandQuantity!!.toInt())
                    tempSaleItemEntityList[i].quantity = (tempSaleItemEntityList[i].quantity?.toInt()?.plus(1)).toString()
            }
        }
        if (!same)
            tempSaleItemEntityList.add(saleItemEntity)

        // Reassigning value is what dispatches the change to observers. MutableLiveData requires
        // this call on the main thread.
        _selectedSaleItemEntityList.value = tempSaleItemEntityList
    }

    override fun clearSelectedSaleItemEntityList() {
        // Empties the existing list in place without reassigning value, so no new value is
        // dispatched to observers.
        this._selectedSaleItemEntityList.value?.clear()
    }


    override fun removeSelectedSaleItemEntity(saleItemEntity: SaleItemEntity) {
        // Removes the first element equal to the argument, editing the list in place without
        // reassigning value.
        this._selectedSaleItemEntityList.value?.remove(saleItemEntity)
    }

    override fun setSelectedSaleItemEntityList(saleItemEntityList: List<SaleItemEntity>) {
        // This appends to the current list rather than replacing it, starting from a new list
        // while the value is null, and notifies observers.
        val tempSaleItemEntityList = this._selectedSaleItemEntityList.value ?: arrayListOf()
        tempSaleItemEntityList.addAll(saleItemEntityList)
        _selectedSaleItemEntityList.value = tempSaleItemEntityList
    }
}

/*
 * Combines Rx storage of sale items, including a batch insert and a lookup by sale id, with an
 * in-memory list of selected items held in MutableLiveData.
 */
package com.evnotor.mobilepos.data.datasource

import androidx.lifecycle.MutableLiveData
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import io.reactivex.Completable
import io.reactivex.Single

interface SaleItemDataSource {
    fun insertOne(saleItemEntity: SaleItemEntity): Completable

    fun insertSome(saleItemEntityList: List<SaleItemEntity>): Completable

    fun getAll(): Single<List<SaleItemEntity>>

    fun getOne(id: Long): Single<SaleItemEntity>

    fun getSomeBySaleId(saleId: Long): Single<List<SaleItemEntity>>

    fun deleteOne(id: Long): Completable

    /**
     * Returns a mutable LiveData, so any caller can both observe the selection and set it
     * directly, besides using the four methods below.
     */
    fun getSelectedSaleItemEntityList(): MutableLiveData<ArrayList<SaleItemEntity>>

    fun setSelectedSaleItemEntityList(saleItemEntityList: List<SaleItemEntity>)

    fun appendSelectedSaleItemEntity(saleItemEntity: SaleItemEntity)

    fun removeSelectedSaleItemEntity(saleItemEntity: SaleItemEntity)

    fun clearSelectedSaleItemEntityList()
}

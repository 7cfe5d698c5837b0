package com.evnotor.mobilepos.data.datasource

import androidx.lifecycle.MutableLiveData
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import r.a.b
import r.a.q_2

interface SaleItemDataSource {
    fun insertOne(saleItemEntity: SaleItemEntity): b

    fun insertSome(saleItemEntityList: List<SaleItemEntity>): b

    fun getAll(): q_2<List<SaleItemEntity>>

    fun getOne(id: Long): q_2<SaleItemEntity>

    fun getSomeBySaleId(saleId: Long): q_2<List<SaleItemEntity>>

    fun deleteOne(id: Long): b

    /**
     * The selection is exposed as MutableLiveData of an ArrayList so observers see changes; the
     * set, append, remove and clear calls below act on that selection.
     */
    fun getSelectedSaleItemEntityList(): MutableLiveData<ArrayList<SaleItemEntity>>

    fun setSelectedSaleItemEntityList(saleItemEntityList: List<SaleItemEntity>)

    fun appendSelectedSaleItemEntity(saleItemEntity: SaleItemEntity)

    fun removeSelectedSaleItemEntity(saleItemEntity: SaleItemEntity)

    fun clearSelectedSaleItemEntityList()
}

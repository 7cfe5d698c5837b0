package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import r.a.b
import r.a.q_2

interface SaleDataSource {
    /**
     * Unlike the other inserts here, insertOne yields a Long rather than b.
     */
    fun insertOne(saleEntity: SaleEntity): q_2<Long>

    fun getAll(): q_2<List<SaleEntity>>

    fun getOne(id: Long): q_2<SaleEntity>

    fun deleteOne(id: Long): b
}

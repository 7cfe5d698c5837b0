package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import io.reactivex.Completable
import io.reactivex.Single

interface SaleDataSource {
    /**
     * Unlike the other inserts here, insertOne yields a Long rather than Completable.
     */
    fun insertOne(saleEntity: SaleEntity): Single<Long>

    fun getAll(): Single<List<SaleEntity>>

    fun getOne(id: Long): Single<SaleEntity>

    fun deleteOne(id: Long): Completable
}

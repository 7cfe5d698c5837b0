/*
 * Exposes sale storage through SaleDAO. Deletion is deferred with Completable.fromAction, while
 * reads and insertion return the DAO's Single streams directly.
 */
package com.evnotor.mobilepos.data.repository

import com.evnotor.mobilepos.data.datasource.SaleDataSource
import com.evnotor.mobilepos.data.localdatasource.dao.SaleDAO
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity

import io.reactivex.Completable
import io.reactivex.Single

class SaleRepository(var saleDAO: SaleDAO) : SaleDataSource {
    override fun deleteOne(id: Long): Completable =
        Completable.fromAction { saleDAO.deleteOne(id) }

    override fun getAll(): Single<List<SaleEntity>> = saleDAO.getAll()

    override fun getOne(id: Long): Single<SaleEntity> = saleDAO.getOne(id)

    /**
     * Unlike the other repositories' inserts, this passes through the DAO's Single<Long>, so
     * callers receive the value the DAO emits for the insert.
     */
    override fun insertOne(saleEntity: SaleEntity): Single<Long> = saleDAO.insert(saleEntity)
}

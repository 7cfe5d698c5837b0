/*
 * Exposes category storage through CategoryDAO. Reads hand back the DAO's Single unchanged, while
 * delete, insert and update are wrapped in Completable.fromAction.
 */
package com.evnotor.mobilepos.data.repository

import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.localdatasource.dao.CategoryDAO
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity

import io.reactivex.Completable
import io.reactivex.Single

class CategoryRepository(var categoryDAO: CategoryDAO) : CategoryDataSource {
    /**
     * The DAO delete runs only when the returned Completable is subscribed, and on that
     * subscription's thread. An exception it throws reaches the subscriber as onError.
     */
    override fun deleteOne(id: Long): Completable =
        Completable.fromAction { categoryDAO.deleteOne(id) }

    override fun getAll(): Single<List<CategoryEntity>> = categoryDAO.getAll()

    override fun getOne(id: Long): Single<CategoryEntity> = categoryDAO.getOne(id)

    override fun insertOne(categoryEntity: CategoryEntity): Completable =
        Completable.fromAction { categoryDAO.insert(categoryEntity) }

    override fun updateOne(categoryEntity: CategoryEntity): Completable =
        Completable.fromAction { categoryDAO.update(categoryEntity) }
}

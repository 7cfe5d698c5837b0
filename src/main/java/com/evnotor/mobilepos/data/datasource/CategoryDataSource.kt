/*
 * Declares the Rx contract for storing categories: writes and deletes finish as Completable, reads
 * emit one value as Single, and rows are addressed by a Long id.
 */
package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import io.reactivex.Completable
import io.reactivex.Single

interface CategoryDataSource {
    fun insertOne(categoryEntity: CategoryEntity): Completable

    fun getAll(): Single<List<CategoryEntity>>

    fun getOne(id: Long): Single<CategoryEntity>

    fun deleteOne(id: Long): Completable

    fun updateOne(categoryEntity: CategoryEntity): Completable
}

package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import r.a.b
import r.a.q_2

/**
 * Categories are addressed by a Long id; insert and update take whole entities.
 */
interface CategoryDataSource {
    fun insertOne(categoryEntity: CategoryEntity): b

    fun getAll(): q_2<List<CategoryEntity>>

    fun getOne(id: Long): q_2<CategoryEntity>

    fun deleteOne(id: Long): b

    fun updateOne(categoryEntity: CategoryEntity): b
}

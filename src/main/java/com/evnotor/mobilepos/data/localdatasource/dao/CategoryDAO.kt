/*
 * Room access to the category table: reads return lazy RxJava Singles, while insert, update and
 * the deletes block the caller, so they need a background thread.
 */
package com.evnotor.mobilepos.data.localdatasource.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import io.reactivex.Single

@Dao
interface CategoryDAO {

    @Query("SELECT * from category WHERE id = :id LIMIT 1")
    fun getOne(id: Long): Single<CategoryEntity>

    /**
     * created_at is text, so the descending order comes from string comparison.
     */
    @Query("SELECT * from category ORDER BY created_at DESC")
    fun getAll(): Single<List<CategoryEntity>>

    @Insert
    fun insert(categoryEntity: CategoryEntity): Long

    @Update
    fun update(categoryEntity: CategoryEntity)

    @Query("DELETE FROM category WHERE id = :id")
    fun deleteOne(id: Long)

    @Query("DELETE FROM category")
    fun deleteAll()
}

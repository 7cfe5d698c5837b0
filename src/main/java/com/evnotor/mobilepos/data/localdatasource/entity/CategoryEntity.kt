/*
 * Room row for the category table. A null id on insert lets SQLite assign the key, and created_at
 * is free text.
 */
package com.evnotor.mobilepos.data.localdatasource.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "category")
data class CategoryEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "created_at")
    var createdAt: String? = null

)

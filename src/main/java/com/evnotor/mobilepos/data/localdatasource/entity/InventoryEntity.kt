/*
 * Room row for the inventory table, Serializable so it can travel in Bundles or Intent extras.
 * Price and on-hand quantity are stored as text, so arithmetic on them needs parsing first.
 */
package com.evnotor.mobilepos.data.localdatasource.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Category is held as plain text, not linked by key to the category table.
 */
@Entity(tableName = "inventory")
data class InventoryEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,

    @ColumnInfo(name = "barcode")
    var barcode: String? = null,

    @ColumnInfo(name = "name")
    var name: String? = null,

    @ColumnInfo(name = "description")
    var description: String? = null,

    @ColumnInfo(name = "price")
    var price: String? = null,

    @ColumnInfo(name = "on_hand_quantity")
    var onHandQuantity: String? = null,

    @ColumnInfo(name = "category")
    var category: String? = null,

    @ColumnInfo(name = "created_at")
    var createdAt: String? = null
): Serializable

/*
 * Describes the sale_item table for Room; price, quantity and created_at are kept as strings, not
 * numbers.
 */
package com.evnotor.mobilepos.data.localdatasource.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "sale_item")
data class SaleItemEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Long? = null,
    @ColumnInfo(name = "sale_id") var saleId: Long? = null,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "price") var price: String? = null,
    @ColumnInfo(name = "quantity") var quantity: String? = null,
    @ColumnInfo(name = "created_at") var createdAt: String? = null,
    /* ignored */
    @Ignore var oldId: Long? = null,
    @Ignore var onHandQuantity: String? = null
)

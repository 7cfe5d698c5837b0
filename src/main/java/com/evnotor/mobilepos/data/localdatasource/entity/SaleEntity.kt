/*
 * Room row for the sale table. Every amount is stored as a string, and nothing here derives the
 * change from the paid and total amounts.
 */
package com.evnotor.mobilepos.data.localdatasource.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id lets SQLite assign the key on insert.
 */
@Entity(tableName = "sale")
data class SaleEntity (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,

    @ColumnInfo(name = "total_amount")
    var totalAmount: String? = null,

    @ColumnInfo(name = "paid_amount")
    var paidAmount: String? = null,

    @ColumnInfo(name = "change_amount")
    var changeAmount: String? = null,

    @ColumnInfo(name = "created_at")
    var createdAt: String? = null

)

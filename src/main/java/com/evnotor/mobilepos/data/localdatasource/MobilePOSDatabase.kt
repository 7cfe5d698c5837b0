/*
 * Room database holding the category, inventory, sale and sale item tables, with one DAO per
 * table. getDatabase builds it on the first call and returns that same instance afterwards, so all
 * DAOs share it.
 */
package com.evnotor.mobilepos.data.localdatasource

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.evnotor.mobilepos.data.localdatasource.dao.CategoryDAO
import com.evnotor.mobilepos.data.localdatasource.dao.InventoryDAO
import com.evnotor.mobilepos.data.localdatasource.dao.SaleDAO
import com.evnotor.mobilepos.data.localdatasource.dao.SaleItemDAO
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity

/**
 * Version 1 with no migrations, so changing an entity without raising the version makes Room fail
 * when it opens the database.
 */
@Database(entities = [
    CategoryEntity::class,
    InventoryEntity::class,
    SaleEntity::class,
    SaleItemEntity::class
], version = 1,
    exportSchema = false)
abstract class MobilePOSDatabase: RoomDatabase() {

    abstract fun categoryDao(): CategoryDAO
    abstract fun inventoryDao(): InventoryDAO
    abstract fun saleDao(): SaleDAO
    abstract fun saleItemDao(): SaleItemDAO

    companion object {

        @Volatile
        private var instance: MobilePOSDatabase? = null

        fun getDatabase(context: Context): MobilePOSDatabase {
            // Double-checked locking: the volatile read skips the lock once the database is built,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, MobilePOSDatabase::class.java, "mobileposdb").build().also {
                    instance = it
                }
            }
        }

    }
}

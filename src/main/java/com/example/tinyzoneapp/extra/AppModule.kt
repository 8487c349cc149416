/*
 * Declares the Koin graph: one Room database named tinyzone_db, the bookmark and history DAOs
 * taken from it, a repository over each DAO and a ViewModel over each repository. Each get()
 * resolves by type, and singles are built lazily when first requested.
 */
package com.example.tinyzoneapp.extra

import androidx.room.Room
import com.example.tinyzoneapp.data.database.AppDatabase
import com.example.tinyzoneapp.data.repository.HistoryRepository
import com.example.tinyzoneapp.data.repository.WebViewRepository
import com.example.tinyzoneapp.presentation.viewmodel.HistoryViewModel
import com.example.tinyzoneapp.presentation.viewmodel.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    single {
        // This get() supplies the Context argument, so an Android context must be registered with
        // Koin.
        Room.databaseBuilder(get(), AppDatabase::class.java, "tinyzone_db").build()
    }
    single {
        val db=get<AppDatabase>()
        db.bookmarkDao()
    }
    single {
        WebViewRepository(get())
    }
    viewModel {
        WebViewViewModel(get())
    }

    single { get<AppDatabase>().historyDao() }
    single { HistoryRepository(get()) }
    // ViewModel
    viewModel { HistoryViewModel(get<HistoryRepository>()) }
}

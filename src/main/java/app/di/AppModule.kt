package app.di

import android.app.Application
import android.content.Context

import com.example.tinyzoneapp.extra.MyApplication

import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

// Singleton application instance, resolvable as both Context and Application
fun applicationModule(application: MyApplication): Module = module {
    // Loading this together with contextModule defines Context twice, since both modules bind it.
    single<Application> { application } binds arrayOf(Context::class, Application::class)
}

// Singleton application instance, resolvable as Context only
fun contextModule(application: MyApplication): Module = module {
    single<Context> { application }
}

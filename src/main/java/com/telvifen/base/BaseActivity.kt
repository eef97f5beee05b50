package com.telvifen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.telvifen.merchant.presentation.base.BaseScreenState
import com.telvifen.merchant.presentation.base.BaseViewModel
import org.kodein.di.DIAware

/**
 * An activity driven by a view model: each screen state it emits reaches [screenStateUpdated] on
 * the main thread while the activity lives.
 */
abstract class BaseActivity<SS : BaseScreenState, VM : BaseViewModel<SS>> : AppCompatActivity(), DIAware {

    abstract val viewModel: VM

    /** Released when the activity is destroyed. */
    val disposables = CompositeDisposable()

    abstract fun screenStateUpdated(screenState: SS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(
            viewModel.observeScreenState()
                .observeOn(mainScheduler)
                .subscribe(onNext = ::screenStateUpdated)
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}

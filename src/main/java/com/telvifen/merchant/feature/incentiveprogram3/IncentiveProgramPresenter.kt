/*
 * Drives the incentive program screen: an Init event tracks a screen view and loads the current
 * program in a coroutine, emitting GoBack if there is none. Otherwise it builds the not-started,
 * challenge and profit tab contents and the header fields into state. The tab contents and the
 * hasStarted and isMaxLevel flags are cached in fields, so later tab clicks swap content without
 * reloading. Detail clicks write bottomSheetContent into state, then emit the matching effect.
 * onEvent is the single entry point for view events.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.merchant.datetime.format
import com.telvifen.merchant.datetime.locale.currentDateTimeLocale
import com.telvifen.merchant.datetime.longMonthFormat
import com.telvifen.merchant.feature.incentiveprogram3.mapper.toChallenge
import com.telvifen.merchant.feature.incentiveprogram3.mapper.toNotStarted
import com.telvifen.merchant.feature.incentiveprogram3.mapper.toProfit
import com.telvifen.merchant.feature.incentiveprogram3.tracking.trackBonusDetailsClick
import com.telvifen.merchant.feature.incentiveprogram3.tracking.trackChallengeLevelsTabClick
import com.telvifen.merchant.feature.incentiveprogram3.tracking.trackLevelsDetailsClick
import com.telvifen.merchant.feature.incentiveprogram3.tracking.trackProfitsDetailsTabClick
import com.telvifen.merchant.feature.incentiveprogram3.tracking.trackScreenView
import com.telvifen.merchant.featuremanager.FeatureManager
import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram
import com.telvifen.merchant.incentiveprogram3.domain.interactor.GetIncentiveProgramUseCase
import com.telvifen.merchant.tracking.AppTracker
import kotlinx.coroutines.launch

internal class IncentiveProgramPresenter(
    private val appTracker: AppTracker,
    private val getIncentiveProgram: GetIncentiveProgramUseCase,
    private val featureManager: FeatureManager
) : StateHandler<IncentiveProgramScreenState, IncentiveProgramSideEffect>(IncentiveProgramScreenState.Initial),
    EventHandler<IncentiveProgramViewEvent> {

    /**
     * These flags stay false until loading finishes, so a Challenge tab click before that shows
     * the initial not-started content.
     */
    private var hasStarted = false
    private var isMaxLevel = false
    private var challengeTabContent = IncentiveProgramScreenState.TabContent.Challenge.Default.Initial
    private var notStartedTabContent = IncentiveProgramScreenState.TabContent.Challenge.NotStarted.Initial
    private var profitTabContent = IncentiveProgramScreenState.TabContent.Profit.Initial

    private fun init() {
        appTracker.trackScreenView()
        // If the use case returns null or has no current program, the screen is sent back rather
        // than left loading.
        scope.launch {
            val currentProgram = getIncentiveProgram()?.currentProgram
            if (currentProgram != null) setTabContents(currentProgram)
            else emitEffect(IncentiveProgramSideEffect.GoBack)
        }
    }

    private fun onBonusDetailsClick() {
        appTracker.trackBonusDetailsClick()
        // The bottom sheet content is stored in state before the effect that shows it is emitted.
        updateState(newState = state.value.copy(bottomSheetContent = IncentiveProgramScreenState.BottomSheetContent.BonusDetails))
        tryEmitEffect(IncentiveProgramSideEffect.ShowBonusDetails)
    }

    private fun onLevelDetailsClick() {
        appTracker.trackLevelsDetailsClick()
        updateState(newState = state.value.copy(bottomSheetContent = IncentiveProgramScreenState.BottomSheetContent.LevelDetails))
        tryEmitEffect(IncentiveProgramSideEffect.ShowLevelDetails)
    }

    private fun setTabContents(program: IncentiveProgram.CurrentProgram) {
        val status = program.status
        notStartedTabContent = program.toNotStarted()
        challengeTabContent = program.toChallenge()
        profitTabContent = program.toProfit()
        hasStarted = status.isEligible
        // currentLevel is 1-based, so with 3 levels a currentLevel of 3 counts as the maximum
        // level.
        isMaxLevel = status.currentLevel == program.levels.size
        // The order matters here: a program that has not started shows not-started content even
        // when it is at the maximum level.
        val currentTabContent = when {
            !hasStarted -> notStartedTabContent
            isMaxLevel -> IncentiveProgramScreenState.TabContent.Challenge.MaxLevel
            else -> challengeTabContent
        }
        // Converts the 1-based level to an index, so currentLevel 2 reads levels[1]. A
        // currentLevel of 0 gives -1 and a null level, which later yields "-" placeholders.
        val currentLevel = status
            .currentLevel
            .minus(1)
            .takeIf { index -> index >= 0 }
            ?.let { program.levels[it] }
        val format = currentDateTimeLocale.formatDateShort

        // Tabs and the levels top banner are shown when the feature flag is on
        // or the program has bonus levels.
        val disableTabsIfEmpty = !featureManager.isIncentiveProgramTabsWithNoBonusLevelsEnabled
                && program.bonusLevels.isEmpty()

        // Both flags come from one condition, so the banner and the tabs are hidden only when the
        // feature flag is off and there are no bonus levels.
        val showLevelsTopBanner = !disableTabsIfEmpty
        val enableTabs = !disableTabsIfEmpty
        updateState(
            newState = state.value.copy(
                isLoading = false,
                level = currentLevel?.level?.toString() ?: "-",
                profitPerDeliveredOrder = currentLevel?.rewardPerOrder?.toString() ?: "-",
                programName = program.name,
                renewalDate = program.renewalDate?.let { format.format(it) },
                calculationDate = format.format(program.calculationDate),
                deliveredOrders = status.deliveredOrders,
                minDeliveredOrders = currentLevel?.minimumOrders ?: 0,
                maxDeliveredOrders = currentLevel?.maximumOrders ?: program.levels[0].minimumOrders,
                currentMonth = longMonthFormat.format(program.startDate),
                eligibleDeliveryRate = program.minimumDeliveryRate.value.toInt(),
                activeTab = currentTabContent,
                levels = program.levels,
                bonusLevels = program.bonusLevels,
                isMultiplierButtonVisible = showLevelsTopBanner,
                areTabsVisible = enableTabs
            )
        )
    }

    /**
     * Each tab click records its own tracking event before the content changes.
     */
    private fun tabClicked(tab: IncentiveProgramTab) {
        when (tab) {
            IncentiveProgramTab.Challenge -> appTracker.trackChallengeLevelsTabClick()
            IncentiveProgramTab.Profit -> appTracker.trackProfitsDetailsTabClick()
            else -> {}
        }
        // hasStarted is checked before MaxLevel, in the same order as setTabContents.
        val newTabContent = when {
            tab == IncentiveProgramTab.Challenge && !hasStarted -> notStartedTabContent
            tab == IncentiveProgramTab.Challenge && isMaxLevel -> IncentiveProgramScreenState.TabContent.Challenge.MaxLevel
            // The Profit tab always shows the cached profit content, whatever the start or level
            // state.
            tab == IncentiveProgramTab.Profit -> profitTabContent
            else -> challengeTabContent
        }
        // selectedTab and activeTab are updated together so the highlighted tab and its content
        // stay in step.
        updateState(newState = state.value.copy(selectedTab = tab, activeTab = newTabContent))
    }

    /**
     * Back needs no state change, so it only emits GoBack.
     */
    override fun onEvent(event: IncentiveProgramViewEvent) {
        when (event) {
            IncentiveProgramViewEvent.Init -> init()
            IncentiveProgramViewEvent.BackButtonClicked -> tryEmitEffect(IncentiveProgramSideEffect.GoBack)
            IncentiveProgramViewEvent.LevelDetailsClicked -> onLevelDetailsClick()
            IncentiveProgramViewEvent.BonusDetailsClicked -> onBonusDetailsClick()
            is IncentiveProgramViewEvent.TabClicked -> tabClicked(event.tab)
        }
    }
}

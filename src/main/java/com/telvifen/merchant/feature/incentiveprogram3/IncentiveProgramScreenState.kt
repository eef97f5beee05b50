/*
 * Holds the immutable display state of an incentive program screen: the loading flag, level and
 * profit text, delivered order counts, which bottom sheet to show and what the chosen tab
 * contains. A new state is made by copying an existing one with changed values, starting from
 * Initial. The tab body comes from the sealed TabContent tree, so a consumer picks one of its
 * cases when drawing it.
 */
package com.telvifen.merchant.feature.incentiveprogram3

import com.telvifen.merchant.incentiveprogram3.domain.entity.IncentiveProgram

data class IncentiveProgramScreenState(
    val isLoading: Boolean,
    val bottomSheetContent: BottomSheetContent,
    val level: String,
    val profitPerDeliveredOrder: String,
    val programName: String,
    val renewalDate: String?,
    val calculationDate: String,
    val deliveredOrders: Int,
    val minDeliveredOrders: Int,
    val maxDeliveredOrders: Int,
    val currentMonth: String,
    val eligibleDeliveryRate: Int,
    val activeTab: TabContent,
    val selectedTab: IncentiveProgramTab,
    val levels: List<IncentiveProgram.Level>,
    val bonusLevels: List<IncentiveProgram.Bonus>,
    val areTabsVisible: Boolean,
    val isMultiplierButtonVisible: Boolean
) {
    companion object {
        /**
         * Starting state before any data arrives: loading is on, level and profit show "-", both
         * lists are empty, the tabs and the multiplier button are hidden, and the challenge tab
         * holds its Default placeholder.
         */
        val Initial = IncentiveProgramScreenState(
            isLoading = true,
            bottomSheetContent = BottomSheetContent.LevelDetails,
            level = "-",
            profitPerDeliveredOrder = "-",
            programName = "",
            renewalDate = null,
            calculationDate = "",
            deliveredOrders = 0,
            minDeliveredOrders = 0,
            maxDeliveredOrders = 0,
            currentMonth = "",
            eligibleDeliveryRate = 40,
            activeTab = TabContent.Challenge.Default.Initial,
            selectedTab = IncentiveProgramTab.Challenge,
            levels = emptyList(),
            bonusLevels = emptyList(),
            areTabsVisible = false,
            isMultiplierButtonVisible = false
        )
    }

    /**
     * Content of the active tab; a when over it must handle every Challenge case and Profit,
     * because the hierarchy is sealed.
     */
    sealed class TabContent {
        sealed class Challenge : TabContent() {
            data class NotStarted(
                val targetOrders: Int,
                val deliveredOrders: Int,
                val deliveryRate: Int
            ) : Challenge() {
                companion object {
                    val Initial = NotStarted(0, 0, 0)
                }
            }

            data class Default(
                val nextLevel: Int,
                val maxLevel: Int,
                val nextLevelProfitPerDeliveredOrder: Int
            ) : Challenge() {
                companion object {
                    val Initial = Default(0, 0, 0)
                }
            }

            /**
             * Carries no data, unlike the other challenge cases.
             */
            object MaxLevel : Challenge()
        }

        data class Profit(
            val reachableMultiplier: Float,
            val deliveryRate: Int,
            val multiplier: String,
            val expectedProfit: Int,
            val isEligibleForProfit: Boolean
        ) : TabContent() {
            companion object {
                /**
                 * Placeholder whose multiplier text is "0" while the numeric reachable multiplier
                 * is 1f; the two fields are stored separately, so neither is derived from the
                 * other here.
                 */
                val Initial = Profit(1f, 0, "0", 0, false)
            }
        }
    }

    enum class BottomSheetContent {
        LevelDetails,
        BonusDetails
    }
}

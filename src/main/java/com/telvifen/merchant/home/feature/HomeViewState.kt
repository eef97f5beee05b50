/*
 * Describes the merchant home screen as one immutable snapshot made of independent sections. Most
 * sections are sealed classes whose variants (Loading, Loaded, Error, Hidden or Visible) name the
 * display case a renderer must handle. Loaded variants carry ready-to-show strings rather than raw
 * numbers. The companion's initial value gives the state before any section has data.
 */
package com.telvifen.merchant.home.feature

import com.telvifen.country.model.Country

/**
 * Each property is one section, so one section can change, for example from Loading to Error,
 * while the others keep their current variant.
 */
data class HomeViewState(
    val header: Header,
    val orderSummary: OrderSummary,
    val profit: Profit,
    val incentiveProgram: IncentiveProgram,
    val previousIncentiveProgram: PreviousIncentiveProgram,
    val courseOverview: DisplayableCourseOverview,
    val activationProgress: ActivationProgress
) {
    sealed class Header {
        object Loading : Header()
        data class Loaded(val username: String, val country: Country) : Header()
        /**
         * The message is nullable, so code that shows this error has to cope with a missing text.
         */
        data class Error(val message: String?) : Header()
    }

    sealed class Profit {
        object Loading : Profit()
        /**
         * Amounts are strings, one wallet per country; the wallet list may be empty.
         */
        data class Loaded(
            val orderCount: Int,
            val isLocked: Boolean,
            val wallets: List<Wallet>,
        ) : Profit() {
            data class Wallet(val country: Country, val amount: String)
        }

        data class Error(val message: String?) : Profit()
    }

    sealed class OrderSummary {
        object Loading : OrderSummary()
        /**
         * Every count and date here is already a formatted string.
         */
        data class Loaded(
            val currentMonth: String,
            val selectedDatePeriod: DatePeriod,
            val startDate: String,
            val endDate: String,
            val total: String,
            val confirmed: String,
            val suspended: String,
            val delivered: String,
            val deliveredWithRefunds: String,
            val deliveryInProgress: String,
        ) : OrderSummary()

        data class Error(val message: String?) : OrderSummary()
    }

    sealed class IncentiveProgram {
        object Loading : IncentiveProgram()
        data class Loaded(
            val name: String,
            val startDate: String,
            val endDate: String,
            val deliveryRate: String,
            val minimumDeliveryRate: String,
            val calculationDate: String,
            val reward: String,
            val eligibility: Eligibility,
        ) : IncentiveProgram() {
            /**
             * There are three outcomes: eligible without a target, eligible with a target rate and
             * bonus, and not eligible, which still carries the target rate.
             */
            sealed class Eligibility {
                sealed class Eligible : Eligibility() {
                    object NoTarget : Eligible()
                    data class Targeted(
                        val targetDeliveryRate: String,
                        val targetBonusPercentage: String
                    ) : Eligible()
                }

                data class NotEligible(val targetDeliveryRate: String) : Eligibility()
            }
        }

        /**
         * Hidden differs from Loading and Error: the section is not shown at all.
         */
        object Hidden : IncentiveProgram()

        data class Error(val message: String?) : IncentiveProgram()

    }

    sealed class PreviousIncentiveProgram {
        /**
         * This section has no loading or error variant; eligibility is a plain flag instead of the
         * sealed Eligibility type.
         */
        data class Visible(
            val name: String,
            val startDate: String,
            val endDate: String,
            val deliveryRate: String,
            val minimumDeliveryRate: String,
            val isEligible: Boolean,
            val calculationDate: String,
            val reward: String,
        ) : PreviousIncentiveProgram()

        object Hidden : PreviousIncentiveProgram()
    }

    /**
     * This is a plain data class, not sealed, so visibility comes from isVisible; nothing here
     * ties progress to the current and final step counts.
     */
    data class DisplayableCourseOverview(
        val id: String,
        val title: String,
        val iconUrl: String,
        val progressCurrentState: Int,
        val progressFinalState: Int,
        val progress: Float,
        val isVisible: Boolean
    ) {
        companion object {
            /**
             * Empty strings, zero progress and isVisible false stand for no course to show.
             */
            val initial = DisplayableCourseOverview(
                id = "",
                title = "",
                iconUrl = "",
                progressCurrentState = 0,
                progressFinalState = 0,
                progress = 0.0F,
                isVisible = false
            )
        }
    }

    sealed class ActivationProgress {
        object Hidden : ActivationProgress()
        object Loading : ActivationProgress()
        data class Loaded(
            val nextGoal: Int?,
            val achieved: Int,
            val goal: Int
        ) : ActivationProgress()
    }

    companion object {
        /**
         * Header, order summary, profit and incentive program start as Loading; the previous
         * program and activation progress start as Hidden.
         */
        val initial = HomeViewState(
            header = Header.Loading,
            orderSummary = OrderSummary.Loading,
            profit = Profit.Loading,
            incentiveProgram = IncentiveProgram.Loading,
            previousIncentiveProgram = PreviousIncentiveProgram.Hidden,
            courseOverview = DisplayableCourseOverview.initial,
            activationProgress = ActivationProgress.Hidden
        )
    }
}

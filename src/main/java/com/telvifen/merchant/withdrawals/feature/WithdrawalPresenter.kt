/*
 * Drives the withdrawal screen by turning view events into state updates, navigation effects and
 * tracking calls, and by sending the chosen withdrawal to the backend. Init must come first,
 * because it sets the wallet currency, loads the bank transfer minimum, builds and orders the
 * method list, and reads the security flag and the user that later events depend on. Text and
 * disclaimer edits write an updated method back into state and recompute whether submit is
 * enabled. Submit routes by method kind to a plain request or an OTP-secured one, and the secured
 * request needs the check code that SendCodeClicked stores. The same event also starts a
 * one-second resend countdown, and failures become a WithdrawalError that stays in state until it
 * is dismissed.
 */
package com.telvifen.merchant.withdrawals.feature

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import com.badoo.reaktive.single.blockingGet
import com.telvifen.circuit.EventHandler
import com.telvifen.circuit.StateHandler
import com.telvifen.country.model.AED
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.SAR
import com.telvifen.merchant.auth.domain.interactor.GetUserUseCase
import com.telvifen.merchant.tracking.AppTracker
import com.telvifen.merchant.user.model.User
import com.telvifen.merchant.userfeatures.domain.interactor.UserFeaturesUseCase
import com.telvifen.merchant.wallet.domain.WalletRepository
import com.telvifen.merchant.wallet.domain.model.SecureWithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.withdrawals.domain.entity.BankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.PayoneerTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecureBankTransfer
import com.telvifen.merchant.withdrawals.domain.entity.SecurePayoneerTransfer
import com.telvifen.merchant.withdrawals.domain.entity.WithdrawalException
import com.telvifen.merchant.withdrawals.domain.interactor.GetBankTransferMinimumUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestPayoneerTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecureBankTransferUseCase
import com.telvifen.merchant.withdrawals.domain.interactor.RequestSecurePayoneerTransferUseCase
import com.telvifen.merchant.withdrawals.feature.WithdrawalViewState.WithdrawalError
import com.telvifen.merchant.withdrawals.feature.mapper.toCurrency
import com.telvifen.merchant.withdrawals.feature.mapper.toDisplayableCurrency
import com.telvifen.merchant.withdrawals.feature.mapper.toWalletPaymentType
import com.telvifen.merchant.withdrawals.feature.tracking.trackDismissError
import com.telvifen.merchant.withdrawals.feature.tracking.trackDismissSuccess
import com.telvifen.merchant.withdrawals.feature.tracking.trackGoBack
import com.telvifen.merchant.withdrawals.feature.tracking.trackNoAccessToPhone
import com.telvifen.merchant.withdrawals.feature.tracking.trackScreenView
import com.telvifen.merchant.withdrawals.feature.tracking.trackWithdrawalErrored
import com.telvifen.merchant.withdrawals.feature.tracking.trackWithdrawalMethodChanged
import com.telvifen.merchant.withdrawals.feature.tracking.trackWithdrawalSendOtp
import com.telvifen.merchant.withdrawals.feature.tracking.trackWithdrawalSubmitted
import com.telvifen.merchant.withdrawals.feature.tracking.trackWithdrawalSucceeded
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Formats a count of seconds as mm:ss and pads each part below 10 with a zero. For example, 125
 * gives minutes 2 and seconds 125 - 120 = 5, so the result is "02:05". Minutes are not capped, so
 * 3600 gives "60:00".
 */
fun Int.toReadableTime(): String {
    val minutes = this.toDuration(DurationUnit.SECONDS).inWholeMinutes
    // Holds the seconds left after the whole minutes are removed, which is 0..59 for non-negative
    // input.
    val seconds = (this.toDuration(DurationUnit.SECONDS).inWholeSeconds - minutes.toDuration(
        DurationUnit.MINUTES
    ).inWholeSeconds)
    return "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
}

class WithdrawalPresenter(
    private val appTracker: AppTracker,
    private val requestBankTransfer: RequestBankTransferUseCase,
    private val requestSecureBankTransfer: RequestSecureBankTransferUseCase,
    private val requestPayoneerTransfer: RequestPayoneerTransferUseCase,
    private val requestSecurePayoneerTransfer: RequestSecurePayoneerTransferUseCase,
    private val getBankTransferMinimum: GetBankTransferMinimumUseCase,
    private val userFeatureUseCase: UserFeaturesUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val walletRepository: WalletRepository,
) : StateHandler<WithdrawalViewState, WithdrawalSideEffect>(WithdrawalViewState.initial), EventHandler<WithdrawalViewEvent> {
    /**
     * Loaded during Init and 0.0 until then or when no entry matches the currency. It pre-fills
     * the bank transfer amount and is passed to bank transfer edits so the amount can be checked
     * against it.
     */
    private var bankTransferAmountMinimum: Double = 0.0
    /**
     * Collects the running resend countdown; timer cancels it before starting another, so at most
     * one countdown writes remainingTimeToResend.
     */
    var job: Job? = null
    /**
     * Counts send-code taps for tracking only; it grows even when the OTP request then fails.
     */
    private var sendOtpAttemptNumber: Int = 0
    /**
     * Loaded in Init from the user use case and read by the complaint form event.
     */
    private var user: User? = null

    /**
     * Assigned only by Init; any event that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletCurrency: Currency

    companion object {
        /**
         * Base of the complaint form link; the user's tagerId is appended to it when the form is
         * opened.
         */
        private const val MOBILE_COMPLAINT_URL = "https://tally.so/r/m62Ao5?merchant_id="
    }

    /**
     * Decides whether submit is enabled. Every field of the given method must report valid, and
     * the OTP field counts only when withdrawal security is on. Checks run top to bottom and
     * return false at the first invalid field.
     */
    private fun areFieldsValid(
        withdrawalMethod: WithdrawalMethod,
        isSecurityEnabled: Boolean,
    ): Boolean =
        when (withdrawalMethod) {
            is WithdrawalMethod.PhoneBased -> {
                when {
                    !withdrawalMethod.amount.isValid -> false
                    !withdrawalMethod.phoneNumber.isValid -> false
                    !withdrawalMethod.disclaimer.isValid -> false
                    !isOtpValid(withdrawalMethod, isSecurityEnabled) -> false

                    else -> true
                }
            }

            is WithdrawalMethod.InternationalBankTransfer -> {
                when {
                    !withdrawalMethod.amount.isValid -> false
                    !withdrawalMethod.bankName.isValid -> false
                    !withdrawalMethod.bankAddress.isValid -> false
                    !withdrawalMethod.swiftCode.isValid -> false
                    !withdrawalMethod.beneficiaryName.isValid -> false
                    !withdrawalMethod.beneficiaryAddress.isValid -> false
                    !withdrawalMethod.beneficiaryPhoneNumber.isValid -> false
                    !withdrawalMethod.iban.isValid -> false
                    !withdrawalMethod.disclaimer.isValid -> false
                    !isOtpValid(withdrawalMethod, isSecurityEnabled) -> false

                    else -> true
                }
            }
            is WithdrawalMethod.PayoneerTransfer -> {
                // Payoneer has no disclaimer check, unlike phone-based and bank transfer methods.
                when {
                    !withdrawalMethod.amount.isValid -> false
                    !withdrawalMethod.beneficiaryEmail.isValid -> false
                    !isOtpValid(withdrawalMethod, isSecurityEnabled) -> false

                    else -> true
                }
            }
        }

    /**
     * Builds the list shown after Init from whatever methods the current state holds, plus a bank
     * transfer pre-filled with the minimum as text (for example 50.0 becomes "50.0"), plus
     * Payoneer unless the wallet is EGP. The result is then sorted by a per-currency priority, and
     * Init selects its first entry as the default.
     */
    private fun getAvailableWithdrawalMethods(): List<WithdrawalMethod> =
        state.value.availableWithdrawalMethods
            .plus(
                element = WithdrawalMethod.InternationalBankTransfer.getInitial(bankTransferAmountMinimum.toString()),
            ).run {
                // We don't want to show Payoneer for EGP
                if (walletCurrency != EGP) {
                    // plus returns a new list, so state is not touched until Init writes the
                    // result.
                    this.plus(element = WithdrawalMethod.PayoneerTransfer.Initial)
                } else {
                    this
                }
            }.sortedWith { method1: WithdrawalMethod, method2: WithdrawalMethod ->
                val priorities: (WithdrawalMethod) -> Int =
                    {
                        when (walletCurrency) {
                            // For AED and SAR, Payoneer (-1) sorts before bank transfer (0), which
                            // sorts before every other method (Int.MAX_VALUE). For other
                            // currencies every method gets Int.MAX_VALUE, and since sortedWith is
                            // stable the built order is kept.
                            AED, SAR ->
                                when (it) {
                                    is WithdrawalMethod.InternationalBankTransfer -> 0
                                    is WithdrawalMethod.PayoneerTransfer -> -1

                                    else -> Int.MAX_VALUE
                                }
                            else -> Int.MAX_VALUE
                        }
                    }

                // compareTo is used instead of subtraction, so comparing against Int.MAX_VALUE
                // cannot overflow.
                priorities(method1).compareTo(priorities(method2))
            }

    /**
     * Copies the form's beneficiary values into the domain model; the IBAN is wrapped in its value
     * type while the request is being built.
     */
    private fun getBeneficiary(withdrawalMethod: WithdrawalMethod.InternationalBankTransfer): BankTransfer.Beneficiary =
        BankTransfer.Beneficiary(
            name = withdrawalMethod.beneficiaryName.value,
            address = withdrawalMethod.beneficiaryAddress.value,
            contactNumber = withdrawalMethod.beneficiaryPhoneNumber.value,
            iban = BankTransfer.Beneficiary.Iban(withdrawalMethod.iban.value),
        )

    /**
     * Copies the bank fields into the domain model and wraps the SWIFT code in its value type
     * while the request is being built.
     */
    private fun getBeneficiaryBank(withdrawalMethod: WithdrawalMethod.InternationalBankTransfer): BankTransfer.BeneficiaryBank =
        BankTransfer.BeneficiaryBank(
            name = withdrawalMethod.bankName.value,
            address = withdrawalMethod.bankAddress.value,
            swiftCode = BankTransfer.BeneficiaryBank.SwiftCode(withdrawalMethod.swiftCode.value),
        )

    /**
     * Requires a valid OTP only when security is enabled; with security off, the OTP never blocks
     * submit.
     */
    private fun isOtpValid(
        withdrawalMethod: WithdrawalMethod,
        isSecurityEnabled: Boolean,
    ): Boolean =
        if (isSecurityEnabled) {
            withdrawalMethod.otp.isValid
        } else {
            true
        }

    /**
     * Shows loading, then sends the bank transfer in the presenter scope. It uses the secured
     * variant when security is on and the plain one otherwise. On success it tracks the result and
     * marks the state successful. On any throw it tracks the error, maps it to a WithdrawalError
     * and clears loading, so loading never stays on.
     */
    private fun submitIntBankTransferWithdrawalRequest(withdrawalMethod: WithdrawalMethod.InternationalBankTransfer) {
        updateState(state.value.copy(isLoading = true))
        scope.launch {
            try {
                if (state.value.withdrawalSecurityEnabled) {
                    requestSecureBankTransfer(
                        SecureBankTransfer(
                            amount = withdrawalMethod.amount.value.toDouble(),
                            currency = walletCurrency,
                            beneficiary = getBeneficiary(withdrawalMethod),
                            beneficiaryBank = getBeneficiaryBank(withdrawalMethod),
                            otpPasscode = withdrawalMethod.otp.value,
                            checkCode = requireNotNull(state.value.otpCode?.checkCode),
                        ),
                    )
                } else {
                    requestBankTransfer(
                        bankTransfer =
                            BankTransfer(
                                amount = withdrawalMethod.amount.value.toDouble(),
                                currency = walletCurrency,
                                beneficiary = getBeneficiary(withdrawalMethod),
                                beneficiaryBank = getBeneficiaryBank(withdrawalMethod),
                            ),
                    )
                }
                // Reached only when the request returned without throwing.
                appTracker.trackWithdrawalSucceeded(
                    withdrawalDetails = "BankTransfer - ${withdrawalMethod.amount.value} ${walletCurrency.iso4217Code}",
                )
                // isSuccessful is set on the state read after the request, so edits made while it
                // was running are kept.
                updateState(state.value.copy(isLoading = false, isSuccessful = true))
            } catch (error: Throwable) {
                // Errors are tracked by their toString before they are mapped.
                appTracker.trackWithdrawalErrored(error = error.toString())
                val errorMessage =
                    when {
                        // IBAN and SWIFT failures are matched by type, while the
                        // WithdrawalException cases are matched by equality.
                        error is BankTransfer.Beneficiary.Iban.InvalidIbanException -> WithdrawalError.InvalidIban
                        error is BankTransfer.BeneficiaryBank.SwiftCode.InvalidSwiftCodeException -> WithdrawalError.InvalidSwift
                        error == WithdrawalException.InsufficientProfit -> WithdrawalError.InsufficientProfit
                        error == WithdrawalException.InvalidAmount -> WithdrawalError.InvalidAmount
                        else -> WithdrawalError.Generic
                    }
                updateState(state.value.copy(isLoading = false, failure = errorMessage))
            }
        }
    }

    /**
     * Follows the same loading, secured-or-plain, success and failure flow as the bank transfer
     * submit, but for a Payoneer email beneficiary. Only the profit and amount errors get their
     * own message; anything else becomes Generic.
     */
    private fun submitPayoneerTransferWithdrawalRequest(withdrawalMethod: WithdrawalMethod.PayoneerTransfer) {
        updateState(state.value.copy(isLoading = true))
        scope.launch {
            try {
                if (state.value.withdrawalSecurityEnabled) {
                    requestSecurePayoneerTransfer(
                        SecurePayoneerTransfer(
                            amount = withdrawalMethod.amount.value.toDouble(),
                            currency = walletCurrency,
                            beneficiary = PayoneerTransfer.Beneficiary(withdrawalMethod.beneficiaryEmail.value),
                            otpPasscode = withdrawalMethod.otp.value,
                            checkCode = requireNotNull(state.value.otpCode?.checkCode),
                        ),
                    )
                } else {
                    requestPayoneerTransfer(
                        payoneerTransfer =
                            PayoneerTransfer(
                                amount = withdrawalMethod.amount.value.toDouble(),
                                currency = walletCurrency,
                                beneficiary = PayoneerTransfer.Beneficiary(withdrawalMethod.beneficiaryEmail.value),
                            ),
                    )
                }
                appTracker.trackWithdrawalSucceeded(
                    withdrawalDetails = "Payoneer - ${withdrawalMethod.amount.value} ${walletCurrency.iso4217Code}",
                )
                updateState(state.value.copy(isLoading = false, isSuccessful = true))
            } catch (error: Throwable) {
                appTracker.trackWithdrawalErrored(error = error.toString())
                val errorMessage =
                    when (error) {
                        WithdrawalException.InsufficientProfit -> WithdrawalError.InsufficientProfit
                        WithdrawalException.InvalidAmount -> WithdrawalError.InvalidAmount
                        else -> WithdrawalError.Generic
                    }
                updateState(state.value.copy(isLoading = false, failure = errorMessage))
            }
        }
    }

    /**
     * Sends phone-based wallet withdrawals through the wallet repository, with the payment type
     * derived from the method. Unlike the other two submits it tracks neither success nor failure.
     * It also maps the OTP errors (already verified, wrong, expired) to their own messages.
     */
    private fun submitPhoneBasedWithdrawalRequest(withdrawalMethod: WithdrawalMethod.PhoneBased) {
        updateState(state.value.copy(isLoading = true))
        scope.launch {
            try {
                if (state.value.withdrawalSecurityEnabled) {
                    walletRepository.requestSecureWithdrawal(
                        SecureWithdrawalRequest(
                            amount = withdrawalMethod.amount.value.toDouble(),
                            method = withdrawalMethod.toWalletPaymentType(),
                            currency = walletCurrency,
                            phoneNumber = withdrawalMethod.phoneNumber.value,
                            otpPasscode = withdrawalMethod.otp.value,
                            checkCode = requireNotNull(state.value.otpCode?.checkCode),
                        ),
                    )
                } else {
                    walletRepository.requestWithdrawal(
                        WithdrawalRequest(
                            amount = withdrawalMethod.amount.value.toDouble(),
                            method = withdrawalMethod.toWalletPaymentType(),
                            currency = walletCurrency,
                            phoneNumber = withdrawalMethod.phoneNumber.value,
                        ),
                    )
                }
                updateState(state.value.copy(isLoading = false, isSuccessful = true))
            } catch (error: Throwable) {
                val errorMessage =
                    when (error) {
                        WithdrawalException.InsufficientProfit -> WithdrawalError.InsufficientProfit
                        WithdrawalException.InvalidAmount -> WithdrawalError.InvalidAmount
                        WithdrawalException.OtpAlreadyVerified -> WithdrawalError.OtpAlreadyVerified
                        WithdrawalException.WrongOtp -> WithdrawalError.WrongOtp
                        WithdrawalException.OtpExpired -> WithdrawalError.OtpExpired

                        else -> WithdrawalError.Generic
                    }
                updateState(state.value.copy(isLoading = false, failure = errorMessage))
            }
        }
    }

    /**
     * Starts a resend countdown that first cancels any running one. It then emits remainingTime
     * down to 0, each value after a one-second delay, into remainingTimeToResend. For example, 3
     * emits 3, 2, 1, 0, with the first value after one second and 0 after four. A negative start
     * gives an empty range and no updates.
     */
    private suspend fun timer(remainingTime: Int) {
        job?.cancel()
        val flow =
            (remainingTime downTo 0)
                .asSequence()
                .asFlow()
                .onEach {
                    delay(1.seconds)
                }.cancellable()

        job =
            scope.launch {
                flow.collect {
                    // Each tick copies the state as it is at that moment, so concurrent field
                    // edits are not overwritten.
                    updateState(state.value.copy(remainingTimeToResend = it))
                }
            }
    }

    /**
     * Replaces every list entry that is an instance of T, the argument's compile-time type, and
     * makes the argument the selected method. The check relies on the reified type parameter, so T
     * is resolved at each call site.
     */
    private inline fun <reified T : WithdrawalMethod> updateWithdrawalMethod(withdrawalMethod: T) {
        val updatedWithdrawalMethods: List<WithdrawalMethod> =
            state.value.availableWithdrawalMethods.map { withdrawalMethod1 ->
                if (withdrawalMethod1 is T) withdrawalMethod else withdrawalMethod1
            }
        updateState(
            state.value.copy(
                availableWithdrawalMethods = updatedWithdrawalMethods,
                selectedWithdrawalMethod = withdrawalMethod,
            ),
        )
    }

    override fun onEvent(event: WithdrawalViewEvent) {
        when (event) {
            is WithdrawalViewEvent.Init -> {
                appTracker.trackScreenView()
                // Must be set before the coroutine below starts, because that coroutine and every
                // later submit read walletCurrency.
                walletCurrency = event.walletCurrencyIsoCode.toCurrency()

                scope.launch {
                    // The minimum must be loaded before the list is built, because the bank
                    // transfer entry is pre-filled with it.
                    bankTransferAmountMinimum = getBankTransferMinimum(walletCurrency)
                    val withdrawalMethods = getAvailableWithdrawalMethods()
                    val isWithdrawalSecurityEnabled = userFeatureUseCase.isWithdrawalSecurityEnabled()
                    // blockingGet blocks the current thread until the user single completes.
                    user = getUserUseCase().blockingGet()
                    // withdrawalMethods[0] cannot fail, because the bank transfer entry is always
                    // added.
                    updateState(
                        state.value.copy(
                            walletCurrency = walletCurrency.toDisplayableCurrency(),
                            availableWithdrawalMethods = withdrawalMethods,
                            selectedWithdrawalMethod = withdrawalMethods[0],
                            withdrawalSecurityEnabled = isWithdrawalSecurityEnabled,
                            user = user,
                        ),
                    )
                }
            }

            is WithdrawalViewEvent.BackClick -> {
                appTracker.trackGoBack()
                tryEmitEffect(WithdrawalSideEffect.GoBack)
            }

            is WithdrawalViewEvent.WithdrawalMethodChange -> {
                appTracker.trackWithdrawalMethodChanged(
                    withdrawalMethod = event.withdrawalMethod.toString(),
                )
                // Validity is computed for the newly selected method, so switching methods
                // re-evaluates submit against that method's own fields.
                updateState(
                    state.value.copy(
                        isSubmitButtonEnabled =
                            areFieldsValid(event.withdrawalMethod, state.value.withdrawalSecurityEnabled),
                        selectedWithdrawalMethod = event.withdrawalMethod,
                    ),
                )
            }

            is WithdrawalViewEvent.WithdrawalSubmit -> {
                appTracker.trackWithdrawalSubmitted(
                    amount = event.withdrawalMethod.amount.value,
                    withdrawalMethod = event.withdrawalMethod.toString(),
                )
                // The when covers the three WithdrawalMethod kinds; each submit sets loading
                // before it launches its request.
                when (val withdrawalMethod = event.withdrawalMethod) {
                    is WithdrawalMethod.InternationalBankTransfer -> {
                        submitIntBankTransferWithdrawalRequest(withdrawalMethod)
                    }

                    is WithdrawalMethod.PhoneBased -> {
                        submitPhoneBasedWithdrawalRequest(withdrawalMethod)
                    }

                    is WithdrawalMethod.PayoneerTransfer -> {
                        submitPayoneerTransferWithdrawalRequest(withdrawalMethod)
                    }
                }
            }

            is WithdrawalViewEvent.TextFieldUpdate -> {
                // Applies the new field value to the event's method and writes it back. Only the
                // bank transfer receives the minimum, for its amount check.
                when (val withdrawalMethod = event.withdrawalMethod) {
                    is WithdrawalMethod.InternationalBankTransfer -> {
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                minimumAmount = bankTransferAmountMinimum,
                                newValue = event.newValue,
                            ),
                        )
                    }

                    is WithdrawalMethod.PhoneBased.EtisalatCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.OrangeCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.VodafoneCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.WePay ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )
                    is WithdrawalMethod.PayoneerTransfer -> {
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )
                    }
                }
                // Runs after the update, so validity is judged on the selectedWithdrawalMethod
                // just written rather than on the event's older copy.
                updateState(
                    state.value.copy(
                        isSubmitButtonEnabled =
                            areFieldsValid(state.value.selectedWithdrawalMethod, state.value.withdrawalSecurityEnabled),
                    ),
                )
            }

            is WithdrawalViewEvent.DisclaimerFieldUpdate -> {
                // Disclaimer changes apply to bank transfer and phone-based methods. Payoneer
                // falls into else and stays unchanged, which matches its lack of a disclaimer
                // check.
                when (val withdrawalMethod = event.withdrawalMethod) {
                    is WithdrawalMethod.InternationalBankTransfer -> {
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )
                    }

                    is WithdrawalMethod.PhoneBased.EtisalatCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.OrangeCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.VodafoneCash ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    is WithdrawalMethod.PhoneBased.WePay ->
                        updateWithdrawalMethod(
                            withdrawalMethod.getUpdatedWithdrawalMethod(
                                withdrawalField = event.withdrawalField,
                                newValue = event.newValue,
                            ),
                        )

                    else -> Unit
                }

                // Submit state is recomputed even when the else branch changed nothing.
                updateState(
                    state.value.copy(
                        isSubmitButtonEnabled =
                            areFieldsValid(state.value.selectedWithdrawalMethod, state.value.withdrawalSecurityEnabled),
                    ),
                )
            }

            WithdrawalViewEvent.DismissErrorClick -> {
                appTracker.trackDismissError()
                // Clearing failure only hides the error; entered fields and the selected method
                // stay as they were.
                updateState(state.value.copy(failure = null))
            }

            WithdrawalViewEvent.DismissSuccessClick -> {
                appTracker.trackDismissSuccess()
                // Dismissing success leaves the screen by emitting GoBack.
                tryEmitEffect(WithdrawalSideEffect.GoBack)
            }

            WithdrawalViewEvent.CancelClicked -> {
                // Cancel leaves the screen without tracking, unlike BackClick.
                tryEmitEffect(WithdrawalSideEffect.GoBack)
            }

            WithdrawalViewEvent.PhoneNotAccessibleClick -> {
                appTracker.trackNoAccessToPhone()
                // Builds the form link from the constant base and the loaded user's tagerId.
                tryEmitEffect(WithdrawalSideEffect.OpenMobileComplaintForm(MOBILE_COMPLAINT_URL + user?.tagerId))
            }

            WithdrawalViewEvent.SendCodeClicked -> {
                // The attempt is counted before the request, so failed requests also raise the
                // number sent to tracking.
                sendOtpAttemptNumber += 1
                appTracker.trackWithdrawalSendOtp(attempt = sendOtpAttemptNumber)
                scope.launch {
                    try {
                        val otpCode = walletRepository.requestWithdrawalOtp()
                        // Storing otpCode provides the checkCode that the secured submits read
                        // through requireNotNull.
                        updateState(state.value.copy(isLoading = false, otpCode = otpCode))
                        // The wait before the next request is converted to whole seconds. For
                        // example, 90 seconds starts a countdown from 90 to 0.
                        timer(otpCode.timeToNextRequest.toInt(DurationUnit.SECONDS))
                    } catch (error: Throwable) {
                        val errorMessage =
                            when (error) {
                                // Only the rate-limit error gets its own message; every other
                                // failure becomes Generic.
                                WithdrawalException.OtpLimitExceeded -> WithdrawalError.OtpLimitExceeded
                                else -> WithdrawalError.Generic
                            }
                        updateState(state.value.copy(isLoading = false, failure = errorMessage))
                    }
                }
            }
        }
    }
}

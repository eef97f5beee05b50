/*
 * Converts wallet data between network payloads and domain models in both directions, as extension
 * functions named transform. Incoming wallet, withdrawal, transaction and OTP responses become
 * domain objects, and outgoing history, withdrawal and auth requests become API payloads. Currency
 * codes go through several separate lookups that each cover a different set of currencies, and the
 * local ones fall back to EGP, or to Egypt, on an unmatched value. Only the wallet mapping
 * suspends, because it must call the market status use case for the country it resolves.
 */
package com.telvifen.merchant.wallet.infrastructure.api

import com.telvifen.country.CurrencyResolver
import com.telvifen.country.model.AED
import com.telvifen.country.model.CTM
import com.telvifen.country.model.Currency
import com.telvifen.country.model.EGP
import com.telvifen.country.model.Egypt
import com.telvifen.country.model.KSA
import com.telvifen.country.model.SAR
import com.telvifen.country.model.TMT
import com.telvifen.country.model.UAE
import com.telvifen.country.model.USD
import com.telvifen.merchant.marketstatus.domain.interactors.GetMarketStatusUseCase
import com.telvifen.merchant.utils.DateTools
import com.telvifen.merchant.utils.Price
import com.telvifen.merchant.wallet.domain.model.AuthWallet
import com.telvifen.merchant.wallet.domain.model.PaymentHistory
import com.telvifen.merchant.wallet.domain.model.SecureWithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.Status
import com.telvifen.merchant.wallet.domain.model.TransactionType
import com.telvifen.merchant.wallet.domain.model.Wallet
import com.telvifen.merchant.wallet.domain.model.WalletPaymentType
import com.telvifen.merchant.wallet.domain.model.WalletTransaction
import com.telvifen.merchant.wallet.domain.model.WalletTransactionCategory
import com.telvifen.merchant.wallet.domain.model.WalletTransactionDetailType
import com.telvifen.merchant.wallet.domain.model.WalletTransactionDetails
import com.telvifen.merchant.wallet.domain.model.WithdrawalOtpCode
import com.telvifen.merchant.wallet.domain.model.WithdrawalRequest
import com.telvifen.merchant.wallet.domain.model.WithdrawalsHistoryRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiAuthWalletRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiMultitenantWallet
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiSecureWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWalletPaymentType
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWalletTransaction
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWalletTransactionCategory
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWalletTransactionDetails
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawal
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalStatus
import com.telvifen.merchant.wallet.infrastructure.api.model.ApiWithdrawalsHistoryRequest
import com.telvifen.merchant.wallet.infrastructure.api.model.WithdrawOtpResponse
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Resolves the currency through CurrencyResolver, derives the country from it, then waits for the
 * market status of that country, so the wallet is not built until that call returns. The API's
 * eligible amount becomes profit and its expected amount becomes pending profit.
 */
suspend fun ApiMultitenantWallet.transform(getMarketStatus: GetMarketStatusUseCase): Wallet = run {
    val currency = CurrencyResolver.retrieveCurrencyFromIso4217Code(this.currency)
    // Any currency outside these four, USD included, maps to Egypt.
    val country = when (currency) {
        EGP -> Egypt()
        AED -> UAE()
        SAR -> KSA()
        CTM -> TMT()
        else -> Egypt()
    }
    Wallet(
        profit = eligibleAmount,
        pendingProfit = expectedAmount,
        pendingOrders = ordersCountForExpectedAmount,
        country = country,
        marketStatus = getMarketStatus(country)
    )
}

fun ApiWithdrawal.transform(): PaymentHistory = run {
    PaymentHistory(
            id = id,
            amount = amount.toInt(),
            paymentWay = paymentMethod,
            status = when (status) {
                ApiWithdrawalStatus.ACCEPTED -> Status.SUCCEEDED
                ApiWithdrawalStatus.REJECTED -> Status.REJECTED
                ApiWithdrawalStatus.IN_PROGRESS -> Status.IN_PROGRESS
                ApiWithdrawalStatus.PENDING -> Status.RECEIVED
                ApiWithdrawalStatus.RETURNED -> Status.RETURNED
                ApiWithdrawalStatus.PROCESSING -> Status.PROCESSING
                ApiWithdrawalStatus.UNKNOWN -> Status.UNKNOWN
            },
            phone = phoneNum,
            date = DateTools.format(date),
            currency = currencyIso4217CodeToCurrency(currency),
            rejectReason = rejectReason
    )
}

fun WithdrawalsHistoryRequest.transform(): ApiWithdrawalsHistoryRequest {
    return ApiWithdrawalsHistoryRequest(
        page = page,
        pageSize = pageSize,
        currency = currency,
        status = if (status.isEmpty()) null else status.map {
            when (it) {
                Status.SUCCEEDED -> ApiWithdrawalStatus.ACCEPTED
                Status.REJECTED -> ApiWithdrawalStatus.REJECTED
                Status.IN_PROGRESS -> ApiWithdrawalStatus.IN_PROGRESS
                Status.RECEIVED -> ApiWithdrawalStatus.PENDING
                Status.RETURNED -> ApiWithdrawalStatus.RETURNED
                Status.PROCESSING -> ApiWithdrawalStatus.PROCESSING
                Status.UNKNOWN -> ApiWithdrawalStatus.UNKNOWN
            }
        },
        fromDate = startDate?.let { with(DateTools) { it.toApiFormat() } },
        toDate = endDate?.let { with(DateTools) { it.toApiFormat() } }
    )
}

/**
 * Splits the sign off the amount: the price holds the absolute value and the type records the
 * direction. For example, -250 becomes Price(250) with Negative, and 0 counts as Positive.
 */
fun ApiWalletTransaction.transform(): WalletTransaction = run transaction@{
    return@transaction WalletTransaction(
            amount = Price(abs(amount)),
            type = if (amount < 0) {
                TransactionType.Negative
            } else {
                TransactionType.Positive
            },
            currency = this.currency.asCurrency(),
            details = details.transform(),
            category = category.transform(),
            notes = notes,
            date = DateTools.fromApi(date)
    )
}

/**
 * Matches case-insensitively, so "aed" gives AED. Unlike the other local lookups it also knows CTM
 * and USD, and any other code falls back to EGP.
 */
private fun String.asCurrency() =
    when (this.uppercase()) {
        "CTM" -> CTM
        "AED" -> AED
        "SAR" -> SAR
        "EGP" -> EGP
        "USD" -> USD
        else -> EGP
    }

// Remove when Currency resolver becomes available on Frontend common
@Deprecated(
    message = "Remove when Currency resolver becomes available on Frontend common",
    replaceWith = ReplaceWith("CurrencyResolver.getCurrency()")
)
/**
 * Only AED and SAR keep their own code, and every other currency, CTM and USD included, is sent as
 * "EGP". Both withdrawal request mappings use this, so a withdrawal in any other currency reaches
 * the API as EGP.
 */
private fun currencyToCurrencyIso4217Code(currency: Currency): String {
    return when (currency) {
        AED -> "AED"
        SAR -> "SAR"
        else -> "EGP"
    }
}

// Remove when Currency resolver becomes available on Frontend common
@Deprecated(
    message = "Remove when Currency resolver becomes available on Frontend common",
    replaceWith = ReplaceWith("CurrencyResolver.getCurrency()")
)
/**
 * Matches case-sensitively, unlike asCurrency, so "aed" falls through to EGP, as does any code
 * other than AED or SAR.
 */
private fun currencyIso4217CodeToCurrency(currencyIso4217Code: String): Currency {
    return when (currencyIso4217Code) {
        "AED" -> AED
        "SAR" -> SAR
        "EGP" -> EGP
        else -> EGP
    }
}

/**
 * The detail type is matched case-insensitively, and an unrecognised type becomes Unknown instead
 * of failing. The type ID and the three statuses pass through unchanged.
 */
private fun ApiWalletTransactionDetails.transform() = run details@{
    return@details WalletTransactionDetails(
            type = when (type.lowercase()) {
                "compensation" -> WalletTransactionDetailType.Compensation
                "withdrawal" -> WalletTransactionDetailType.Withdrawal
                "order" -> WalletTransactionDetailType.Order
                else -> WalletTransactionDetailType.Unknown
            },
            typeId = typeId,
            toStatus = toStatus,
            fromStatus = fromStatus,
            afterSalesStatus = afterSalesStatus
    )
}

private fun ApiWalletTransactionCategory.transform() = run {
    // This when is used as a value and has no else branch, so a new ApiWalletTransactionCategory
    // value stops this file compiling until it is mapped here.
    when(this) {
        ApiWalletTransactionCategory.Compensation -> WalletTransactionCategory.Compensation
        ApiWalletTransactionCategory.Miscellaneous -> WalletTransactionCategory.Miscellaneous
        ApiWalletTransactionCategory.Withdrawals -> WalletTransactionCategory.Withdrawals
        ApiWalletTransactionCategory.AdAccountDebtToTelvifen -> WalletTransactionCategory.AdAccountDebtToTelvifen
        ApiWalletTransactionCategory.TribalCard -> WalletTransactionCategory.TribalCard
        ApiWalletTransactionCategory.OrderProfit -> WalletTransactionCategory.OrderProfit
    }
}

/**
 * timeToNextRequest is read as seconds, e.g. 90 becomes a duration of 1 minute 30 seconds.
 */
fun WithdrawOtpResponse.transform(): WithdrawalOtpCode {
    return WithdrawalOtpCode(
            checkCode = this.checkCode,
            timeToNextRequest = this.timeToNextRequest.toDuration(DurationUnit.SECONDS)
    )
}

fun WithdrawalRequest.transform(): ApiWithdrawalRequest {
    return ApiWithdrawalRequest(
            amount = amount,
            method = method.transform(),
            phoneNumber = phoneNumber,
            currency = currencyToCurrencyIso4217Code(currency)
    )
}

/**
 * Carries the same fields as WithdrawalRequest.transform, plus the OTP passcode and the check code
 * that WithdrawOtpResponse.transform exposes.
 */
fun SecureWithdrawalRequest.transform(): ApiSecureWithdrawalRequest {
    return ApiSecureWithdrawalRequest(
            amount = amount,
            method = method.transform(),
            phoneNumber = phoneNumber,
            currency = currencyToCurrencyIso4217Code(currency),
            otpPasscode = otpPasscode,
            checkCode = checkCode
    )
}

fun WalletPaymentType.transform(): ApiWalletPaymentType {
    // Has no fallback branch, and each payment type maps to the API value of the same name.
    return when (this) {
        WalletPaymentType.BANK_TRANSFER -> ApiWalletPaymentType.BANK_TRANSFER
        WalletPaymentType.ETISALAT_CASH -> ApiWalletPaymentType.ETISALAT_CASH
        WalletPaymentType.ORANGE_CASH -> ApiWalletPaymentType.ORANGE_CASH
        WalletPaymentType.WE_PAY -> ApiWalletPaymentType.WE_PAY
        WalletPaymentType.VODAFONE_CASH -> ApiWalletPaymentType.VODAFONE_CASH
    }
}

/**
 * The username is supplied by the caller, and only the password is taken from the AuthWallet.
 */
fun AuthWallet.transform(username: String): ApiAuthWalletRequest {
    return ApiAuthWalletRequest(
        username = username,
        password = this.password
    )
}

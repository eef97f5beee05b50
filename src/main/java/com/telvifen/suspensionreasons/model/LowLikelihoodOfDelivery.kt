package com.telvifen.suspensionreasons.model

/**
 * SuspensionReason number : 18
 * SuspensionReason string : "low_likelihood_of_delivery"
 * SuspensionReason order : 18
 **/

class LowLikelihoodOfDelivery: SuspensionReason(englishText = "Low likelihood of delivery",
    arabicText = "احتمالية عدم التوصيل عالية",
    order = 18,
    reasonNumber = 18,
    reasonString = "low_likelihood_of_delivery",
    isActive = false)

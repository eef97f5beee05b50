/*
 * A sealed, unchecked exception whose single singleton case signals absent resources.
 */
package com.telvifen.experience.domain.exception

import com.telvifen.experience.core.Public

@Public
sealed class GeneralException : RuntimeException() {
    object NotFound : GeneralException()
}

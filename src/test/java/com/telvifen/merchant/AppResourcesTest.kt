/*
 * Walks every nested type class of the listed modules' R classes by reflection and loads each
 * static int id through the app's Robolectric context. Each id has to map back to its own type and
 * field name. Strings, plurals, drawables, fonts, colors and raw Lottie files must also actually
 * load. The total is pinned, so adding or removing a resource in any listed module fails the test
 * until the number changes.
 */
package com.telvifen.merchant

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppResourcesTest {

    /**
     * Class.forName throws for any module whose R class is absent, so the test fails when it is
     * constructed rather than skipping that module.
     */
    private val rClasses = listOf(
        "authtoken", "base", "circuit.android", "common.authentication", "credentialsmanager", "downloadmanager",
        "experience.api", "experience.cache", "merchant", "merchant.common.firebase", "merchant.customerio",
        "merchant.feature.login", "merchant.feature.optin", "merchant.feature.phonenumberverification",
        "merchant.feature.profileedit", "merchant.feature.signup", "merchant.freshchat", "merchant.localepreference",
        "merchant.localization", "ui", "network",
    ).map { Class.forName("com.telvifen.$it.R") }

    @Test
    fun everyIdOfTheAppRClassesLoadsAsItsNamedResource() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val resources = context.resources
        var count = 0
        for (type in rClasses.flatMap { it.declaredClasses.toList() }) {
            // Fields that hold arrays of ids have type int[], so this type check leaves them out.
            for (field in type.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.java }) {
                val id = field.getInt(null)
                val what = "${type.name}.${field.name}"
                // getResourceName gives package:type/entry. Dropping the package and turning dots
                // into underscores gives the R field's form, so an entry named a.b must match
                // field a_b of that type.
                assertEquals(what, "${type.simpleName}/${field.name}",
                    resources.getResourceName(id).substringAfter(':').replace('.', '_'))
                when (type.simpleName) {
                    "string" -> resources.getString(id)
                    "plurals" -> assertEquals("Choose up to 2 answers", resources.getQuantityString(id, 2, 2))
                    "drawable", "mipmap" -> assertNotNull(what, ResourcesCompat.getDrawable(resources, id, context.theme))
                    "font" -> assertNotNull(what, ResourcesCompat.getFont(context, id))
                    "color" -> resources.getColor(id, context.theme)
                    "raw" -> assertNotNull(what, LottieCompositionFactory.fromRawResSync(context, id).value)
                    else -> assertEquals(what, type.simpleName, resources.getResourceTypeName(id))
                }
                count++
            }
        }
        // The number of ids checked across all listed modules.
        assertEquals(1331, count)
    }
}

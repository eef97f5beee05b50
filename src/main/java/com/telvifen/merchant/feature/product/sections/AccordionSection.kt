/*
 * Renders collapsible product-details sections for a description and for specifications. Each
 * section has a copy button, and the specifications section can also show a row of keyword chips.
 * Accordion decides which sections appear from its nullable strings and the Keywords state. Each
 * AccordionItem keeps its own open flag and flips it when its header is clicked. Keyword chips
 * copy their own text on click, while the load-all chip only sends ShowAllKeywords through
 * onEvent, so any change in what is listed must come back in through the keywords argument.
 */
package com.telvifen.merchant.feature.product.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import com.telvifen.base.compose.ComposeSimpleFlowRow
import com.telvifen.base.compose.clipboard
import com.telvifen.base.compose.copy
import com.telvifen.design.component.HorizontalDivider
import com.telvifen.design.theme.DSTheme
import com.telvifen.design.theme.bold
import com.telvifen.design.theme.medium
import com.telvifen.merchant.R
import com.telvifen.merchant.compose.ExpandIcon
import com.telvifen.merchant.compose.ui.applySpanStyles
import com.telvifen.merchant.compose.ui.textResource
import com.telvifen.merchant.presentation.feature.products.ProductDetailsViewEvent
import com.telvifen.merchant.presentation.feature.products.ProductsScreenState

/**
 * A section is shown only when its string is non-null, so an empty string still produces a header
 * with a copy button and blank text. The two sections open and close on their own, because each
 * AccordionItem remembers its own flag.
 */
@Composable
fun Accordion(
    description: String?,
    specifications: String?,
    keywords: ProductsScreenState.Keywords,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (description != null) {
            AccordionItem(
                title = textResource(R.string.product_details_accordion_header_description).applySpanStyles()
            ) {
                DescriptionContent(description)
            }
        }
        if (specifications != null) {
            // Only Unavailable gets the plain header. Expanded, SneakPeek and any other state use
            // the keywords variant of the header string, which gets an error-coloured SpanStyle
            // through applySpanStyles.
            val title = if (keywords is ProductsScreenState.Keywords.Unavailable) {
                textResource(R.string.product_details_accordion_header_specifications)
                    .applySpanStyles()
            } else {
                textResource(R.string.product_details_accordion_header_specifications_with_keywords)
                    .applySpanStyles(
                        SpanStyle(
                            color = DSTheme.colors.semantic.error.content,
                            background = DSTheme.colors.semantic.error.background
                        )
                    )
            }
            AccordionItem(
                title = title
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keywords come before the specification text and draw nothing for
                    // Unavailable, so in that case the column holds only the text.
                    Keywords(keywords, onEvent)
                    DescriptionContent(specifications)
                }
            }
        }
        // Each header draws a line only along its top edge, so this divider closes off the last
        // section.
        HorizontalDivider()
    }
}

@Composable
private fun AccordionHeader(
    text: AnnotatedString,
    isOpen: Boolean,
    onClick: () -> Unit
) {
    // The theme colour is read here, during composition, so the drawBehind lambda only captures a
    // plain value when it runs at draw time.
    val dividerColor = DSTheme.colors.background.medium
    // Modifier order matters here. Because clickable and drawBehind come before padding, the whole
    // padded row is the touch target, and the top line spans the full width rather than the inset
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .drawBehind {
                // Divider line along the top edge
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, 0f),
                    end = Offset(x = size.width, 0f),
                    strokeWidth = 1.dp.toPx()
                )
            }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = text,
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body1.bold
        )
        ExpandIcon(
            size = 30.dp,
            isExpanded = isOpen,
            backgroundColor = DSTheme.colors.background.light
        )
    }
}

@Composable
private fun AccordionItem(
    title: AnnotatedString,
    content: @Composable () -> Unit
) {
    // The flag is held with remember and starts false, so every section opens collapsed. It resets
    // to collapsed whenever this item leaves composition or the activity is recreated.
    var isOpen by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AccordionHeader(
            text = title,
            isOpen = isOpen,
            onClick = { isOpen = !isOpen }
        )
        // While the section is closed, its content is removed from composition once the exit
        // animation finishes, so composables inside it do not run.
        AnimatedVisibility(visible = isOpen) {
            Box(
                modifier = Modifier.padding(
                    start = 24.dp,
                    end = 24.dp,
                    bottom = 16.dp
                ),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}

@Composable
private fun DescriptionContent(description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The chain order matters: clip comes before background, so the fill gets rounded corners.
        // Because clipboard comes before the row's padding, the full padded chip area is wired to
        // the whole description text, not just the visible label.
        val copyModifier = Modifier.clip(
            RoundedCornerShape(4.dp)
        ).background(DSTheme.colors.main.primary).clipboard(text = description)
        Row(
            modifier = copyModifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                modifier = Modifier
                    .size(18.dp),
                contentDescription = null,
                tint = DSTheme.colors.main.onPrimary
            )
            Text(
                text = stringResource(R.string.product_details_copy_description),
                color = DSTheme.colors.main.onPrimary,
                style = DSTheme.typography.body2
            )
        }
        // The copy chip sits above the text it copies, 12dp apart, as set by the column's spacing.
        Text(
            text = description,
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.body2
        )
    }
}

@Composable
private fun KeywordElements(keywords: List<String>) {
    val context = LocalContext.current
    // Each string becomes its own Chip, emitted straight into the caller's layout, so the
    // surrounding flow row wraps the chips. An empty list emits nothing. Each chip passes only its
    // own keyword to copy.
    keywords.forEach { keyword ->
        Chip(
            onClick = {
                copy(context, null, keyword)
            },
            colors = ChipDefaults.chipColors(
                backgroundColor = DSTheme.colors.main.secondaryContainer,
                contentColor = DSTheme.colors.main.secondaryDark
            )
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_copy),
                modifier = Modifier
                    .size(16.dp),
                contentDescription = null,
                tint = DSTheme.colors.main.secondaryDark
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = keyword,
                color = DSTheme.colors.content.main,
                style = DSTheme.typography.caption.bold
            )
        }
    }
}

@Composable
private fun Keywords(
    keywords: ProductsScreenState.Keywords,
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // Expanded and SneakPeek build the same block, except that SneakPeek adds a load-all chip at
    // the end. Each block ends with a spacer, a divider and another spacer to set it apart from
    // the specification text below. Unavailable and any other state emit nothing.
    when (keywords) {
        is ProductsScreenState.Keywords.Expanded -> {
            KeywordsTitle()
            ComposeSimpleFlowRow(
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Start,
                horizontalGap = 8.dp,
                verticalGap = 16.dp
            ) {
                KeywordElements(keywords = keywords.keywords)
            }
            Spacer(modifier = Modifier.size(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.size(8.dp))
        }

        is ProductsScreenState.Keywords.SneakPeek -> {
            KeywordsTitle()
            ComposeSimpleFlowRow(
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Start,
                horizontalGap = 8.dp,
                verticalGap = 16.dp
            ) {
                KeywordElements(keywords = keywords.keywords)
                // The load-all chip is placed inside the same flow row after the keywords, so it
                // wraps along with them. For example, if three keyword chips fill a line, it moves
                // to the next line.
                KeywordsLoadAll(onEvent)
            }
            Spacer(modifier = Modifier.size(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.size(8.dp))
        }

        ProductsScreenState.Keywords.Unavailable -> {}
        else -> {}
    }
}

@Composable
private fun KeywordsLoadAll(
    onEvent: (ProductDetailsViewEvent) -> Unit
) {
    // The click only calls onEvent with ShowAllKeywords. It changes no local state, so what is
    // listed changes only when Accordion is recomposed with a different keywords value.
    Chip(
        onClick = {
            onEvent.invoke(ProductDetailsViewEvent.ShowAllKeywords)
        },
        border = BorderStroke(1.dp, DSTheme.colors.background.medium),
        colors = ChipDefaults.chipColors(
            backgroundColor = Color.Transparent,
            contentColor = DSTheme.colors.main.secondaryDark
        )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            modifier = Modifier
                .size(16.dp),
            contentDescription = null,
            tint = DSTheme.colors.main.secondaryDark
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.product_details_view_all_keywords),
            color = DSTheme.colors.content.main,
            style = DSTheme.typography.caption.bold
        )
    }
}

@Composable
private fun KeywordsTitle() {
    // Both keyword states share this heading, and it is shown even when the keyword list is empty.
    Text(
        text = stringResource(R.string.product_details_keywords_title),
        color = DSTheme.colors.content.main,
        style = DSTheme.typography.body2.medium
    )
}

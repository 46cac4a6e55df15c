package com.lorlavo.yst.ui.adapter;

/**
 * Empty abstract type with no members; it cannot be instantiated.
 */
public abstract class SearchRecAdapter$$ExternalSyntheticApiModelOutline0 {
}

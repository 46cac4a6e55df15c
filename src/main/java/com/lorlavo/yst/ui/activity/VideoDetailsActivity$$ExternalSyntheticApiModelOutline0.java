package com.lorlavo.yst.ui.activity;

/**
 * Declares no members and, being abstract, cannot be instantiated.
 */
public abstract class VideoDetailsActivity$$ExternalSyntheticApiModelOutline0 {
}

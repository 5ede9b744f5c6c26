package com.android.tools.r8.internal;

// Only passed through: these messages declare no extensions.
public final class ExtensionRegistryLite {
}

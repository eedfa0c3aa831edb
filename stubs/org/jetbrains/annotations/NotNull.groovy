// Stand-in for the IDE's annotations.
package org.jetbrains.annotations

@interface NotNull {}

@interface Nullable {}

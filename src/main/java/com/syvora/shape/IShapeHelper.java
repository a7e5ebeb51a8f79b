/*
 * Lets a type expose its shape helper, which must not be null.
 */
package com.syvora.shape;

import org.jetbrains.annotations.NotNull;

public interface IShapeHelper<T extends BaseShapeHelper<?>> {

   @NotNull
   T getMHelper();
}

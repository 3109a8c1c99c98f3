/*
 * Gson TypeToken that preserves the generic type Set<ProductType> for deserialization.
 */
package com.lorleza.learnpiano.playmusic.instrument.helper

import iap.ProductType

import com.google.gson.reflect.TypeToken

class LessonStatusHelperProgressType : TypeToken<Set<ProductType>>()

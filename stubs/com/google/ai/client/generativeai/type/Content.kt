// Stand-in for the Gemini SDK's Content and its builder function content { } (not served here): a
// role and the parts (text, images) a prompt is made of.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

class Content(val role: String?, val parts: List<Any>) {
    class Builder {
        @JvmField var role: String? = "user"
        val parts = ArrayList<Any>()

        fun addText(text: String) = apply { parts.add(text) }

        fun addImage(image: Bitmap) = apply { parts.add(image) }

        fun build() = Content(role, parts)
    }
}

fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content =
    Content.Builder().apply { this.role = role }.apply(init).build()

// Stand-in for the Gemini SDK's GenerationConfig and its builder function generationConfig { }
// (com.google.ai.client.generativeai.type, not served here): holds the settings the callers set.
package com.google.ai.client.generativeai.type

class GenerationConfig(val temperature: Float?, val topK: Int?, val topP: Float?) {
    class Builder {
        @JvmField var temperature: Float? = null
        @JvmField var topK: Int? = null
        @JvmField var topP: Float? = null

        fun build() = GenerationConfig(temperature, topK, topP)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig = GenerationConfig.Builder().apply(init).build()

// Stand-in for the Gemini SDK's GenerativeModel (com.google.ai.client.generativeai, not served here):
// there is no model to ask, so every request answers with no candidates (text null), the empty answer
// the callers already handle. The model name and the (placeholder) API key are kept as given.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.SafetySetting

class GenerativeModel(
    val modelName: String,
    val apiKey: String,
    val generationConfig: GenerationConfig? = null,
    val safetySettings: List<SafetySetting>? = null,
) {
    // The form Java callers use (Kotlin's default-argument constructor: options, tools, tool config,
    // system instruction, the defaults mask and its marker).
    constructor(modelName: String, apiKey: String, generationConfig: GenerationConfig?, safetySettings: List<SafetySetting>?,
                requestOptions: Any?, tools: Any?, toolConfig: Any?, systemInstruction: Any?, defaults: Int, marker: Nothing?) :
        this(modelName, apiKey, generationConfig, safetySettings)

    suspend fun generateContent(prompt: String): GenerateContentResponse = GenerateContentResponse(emptyList())

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse = GenerateContentResponse(emptyList())
}

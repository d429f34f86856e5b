// Stand-in for the Gemini SDK's GenerateContentResponse (not served here): the candidates' text
// parts; text is null when there is no candidate.
package com.google.ai.client.generativeai.type

class GenerateContentResponse(val candidates: List<Content>) {
    val text: String?
        get() = candidates.firstOrNull()?.parts?.filterIsInstance<String>()?.joinToString(" ")
}

// Stand-in for the Gemini SDK's safety settings (SafetySetting, HarmCategory, BlockThreshold; not
// served here), with the values the callers name.
package com.google.ai.client.generativeai.type

class SafetySetting(val harmCategory: HarmCategory, val threshold: BlockThreshold)

enum class HarmCategory { HARASSMENT, HATE_SPEECH, SEXUALLY_EXPLICIT, DANGEROUS_CONTENT }

enum class BlockThreshold { NONE }

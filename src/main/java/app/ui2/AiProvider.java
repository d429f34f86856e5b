/*
 * Plain enum naming the three possible answer sources, with no data attached.
 */
package app.ui2;

/** Who answered a quote price request: the Groq relay, Gemini as fallback, or the local price cache. */
public enum AiProvider {
    GROQ, GEMINI, LOCAL
}

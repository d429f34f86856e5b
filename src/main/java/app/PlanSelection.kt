package app

/** A shape picked on the plan: a PlanObject or an Opening. */
class PlanSelection(@JvmField val shape: Any?)

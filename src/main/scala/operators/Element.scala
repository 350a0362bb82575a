package operators

// Holds value from start to end, both included; start == end is an event.
case class Element[V](start: Double, end: Double, value: V)

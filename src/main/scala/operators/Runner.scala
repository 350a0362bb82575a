package operators

import scala.collection.mutable

object Runner {
  // Forwards outputs and every operator upstream of them, each after those upstream of it.
  def run(outputs: AbstractOperator*): Unit = {
    val order = mutable.LinkedHashSet[AbstractOperator]()
    def visit(op: AbstractOperator): Unit =
      if (!order.contains(op)) { op.getUpstreamOperators.foreach(visit); order += op }
    outputs.foreach(visit)
    order.foreach(_.forward())
  }
}

package content;

/** A value slot's content (kept by model.holder.ValueHolder). */
public class Payload {
}

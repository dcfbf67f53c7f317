package unnamed;

/** What a HueSliderView reports to: a holder whose target takes the chosen colour. */
public interface ColorListenerHolder {
}

package unnamed;

/** What an ads component is built from (a copy of Google Mobile Ads' component wiring; nothing without the ads SDK). */
public class ComponentDependencies {
}

package solvelix;
public class Pattern { }

/*
 * Static math helpers: thin wrappers over Math and a shared Random, a surface normal from three
 * points, integer 2D rotation, a side-of-line test and the crossing point of two lines. Each line
 * helper takes a Line, a Point array or Point pairs, and each reduces to an int-coordinate
 * overload.
 */
package com.talretia.cell.tools;

import com.talretia.microgen.math.Line;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector3D;

import java.util.Random;

public class MathTools {
	static Random randGen = new Random();
	/**
	 * Returns the rounded long, widened back to double.
	 */
	public static double round(double d){
		return Math.round(d);
	}
	public static int round(float f){
		return Math.round(f);
	}
	public static double cos(double x){
		return Math.cos(x);
	}
	public static double sin(double x){
		return Math.sin(x);
	}
	public static double atan(double x){
		return Math.atan(x);
	}
	public static double acos(double x){
		return Math.acos(x);
	}
	public static double abs(double x){
		return Math.abs(x);
	}
	public static int abs(int x){
		return Math.abs(x);
	}
	
	/**
	 * Builds vectors from point2 to point1 (A) and to point3 (B) and normalizes crossProduct(B,
	 * A); swapping point1 and point3 swaps those operands, so argument order sets which way the
	 * normal faces.
	 */
	public static Vector3D findNormal(Vector3D point1,Vector3D point2,Vector3D point3) {
	      Vector3D vecResult=new Vector3D(0.0f,0.0f,0.0f);
	      Vector3D vecA=new Vector3D(0.0f,0.0f,0.0f);
	      Vector3D vecB=new Vector3D(0.0f,0.0f,0.0f);
	      vecA.x=point1.x-point2.x;
	      vecA.y=point1.y-point2.y;
	      vecA.z=point1.z-point2.z;

	      vecB.x=point3.x-point2.x;
	      vecB.y=point3.y-point2.y;
	      vecB.z=point3.z-point2.z;
	      
	      return Vector3D.normalize(Vector3D.crossProduct(vecB,vecA));
	}
	
	/**
	 * Angle a is in degrees, counterclockwise when y points up, and the results round to int, e.g.
	 * (10, 0) turned by 90 gives (0, 10).
	 */
	public static Point rotate(double x, double y, double a){
        a = Math.toRadians(a);
        
        int xNew = (int)round(x*cos(a) - y*sin(a));
        int yNew = (int)round(x*sin(a) + y*cos(a));
        
        return new Point(xNew, yNew);
    }
	
	/**
	 * Same formula as Math.toRadians.
	 */
	public static double toRadians(double angle){
		return ((Math.PI)*angle)/180.0;
	}
	
	public static int min(int a, int b){
		return Math.min(a,b);
	}
	
	public static int max(int a, int b){
		return Math.max(a,b);
	}
	
	public static float min(float a, float b){
		return Math.min(a,b);
	}
	
	public static float max(float a, float b){
		return Math.max(a,b);
	}
	
	public static float random() {
        return randGen.nextFloat();
    }
	
	/**
	 * n must be positive; Random.nextInt then returns 0 to n-1, and otherwise it throws
	 * IllegalArgumentException.
	 */
	public static int nextInt(int n){
		return randGen.nextInt(n);
	}
	
	public static double tween(double source, double dest, double precent) {
		return ((dest-source)*precent)+source;
	}
	
	public static int parseInt(String text){
		return Integer.parseInt(text);
	}
	
	
	
	// COLLISION
	
    public static int findSideOfLine( Line line, Point p ) {
     return findSideOfLine( line.start.x, line.start.y , line.end.x, line.end.y, p.x,p.y ); 
    }

    public static int findSideOfLine( Point[] line, Point p ) {
     return findSideOfLine( line[0].x, line[0].y , line[1].x, line[1].y,p.x,p.y ); 
     }
    
    public static int findSideOfLine( Point start, Point end, Point p ) {
     return findSideOfLine( start.x, start.y , end.x, end.y,p.x,p.y ); 
     }

    /**
     * Cross product of A→B and A→C: 0 when C lies on the line, and the sign tells the side, e.g.
     * A(0,0), B(10,0), C(0,5) gives 50.
     */
    public static int findSideOfLine( int Ax, int Ay, int Bx, int By,  int Cx, int Cy ) {
     return (Bx-Ax)*(Cy-Ay) - (By-Ay)*(Cx-Ax);
    }
    
    
	// LINE INTERSECTION
	 public static Point getIntersectionPoint( Line line1, Line line2 ) {
	  return getIntersectionPoint( line1.start.x, line1.start.y , line1.end.x, line1.end.y, line2.start.x, line2.start.y, line2.end.x, line2.end.y ); 
	 }

	 public static Point getIntersectionPoint( Point[] line1, Point[] line2 ) {
	  return getIntersectionPoint( line1[0].x, line1[0].y , line1[1].x, line1[1].y, line2[0].x, line2[0].y, line2[1].x, line2[1].y ); 
	 }
	 
	 public static Point getIntersectionPoint( Point line1Start, Point line1End, Point line2Start, Point line2End ) {
	  return getIntersectionPoint( line1Start.x, line1Start.y , line1End.x, line1End.y, line2Start.x, line2Start.y, line2End.x, line2End.y ); 
	 }

	 /**
	  * Treats both as infinite lines written A x + B y = C, so the point may lie outside either
	  * segment; det 0 means parallel or identical lines and returns null. Example: (0,0)-(10,10)
	  * and (0,10)-(10,0) give det -200 and the point (5,5).
	  */
	 public static Point getIntersectionPoint( int x1,int y1,int x2,int y2, int x3,int y3,int x4,int y4) {
	   // With Tools.debugOn, prints Java drawing calls that replay the two lines and the result.
	   if(Tools.debugOn){
	       System.out.println("g.setColor(Color.BLUE);");
	       System.out.println("g.drawLine("+x1+","+y1+","+x2+","+y2+");");
	       System.out.println("g.setColor(Color.YELLOW);");
	       System.out.println("g.drawLine("+x3+","+y3+","+x4+","+y4+");");
	   }

	  Point intersection=null;
	  int A1 = y2 - y1;
	  int B1 = x1 - x2;
	  int C1 = A1 * x1 + B1 * y1;
	  int A2 = y4 - y3;
	  int B2 = x3 - x4;
	  int C2 = A2 * x3 + B2 * y3;
	  double det = A1 * B2 - A2 * B1;
	  if ( det != 0 ) {
	   double x = ( B2 * C1 - B1 * C2 ) / det;
	   double y = ( A1 * C2 - A2 * C1 ) / det;
	   // Rounds each coordinate to the nearest int through float.
	   intersection=new Point(round((float)x),round((float)y));
	   }
	   if(Tools.debugOn && intersection!=null){
	        System.out.println("g.fillArc("+(intersection.x)+","+(intersection.y)+",5,5,0,360);");
	        System.out.println("g.fillArc("+(intersection.x)+"-37,"+(intersection.y)+"-37,5,5,0,360);");
	   } 
	  return intersection;
	 }
	
}

/*
 * Builds a binary tree from a fixed parenthesized string, one character at a time, then makes
 * another node the root and prints the tree before and after. The constructor moves the
 * currentNode cursor through the string: it creates a Node for each open parenthesis, climbs to
 * the parent on each close, and stores each other character as a taxon. The node holding taxon "2"
 * is kept in newRoot for reroot. A separate integer binary-search path, insert and lookup, orders
 * nodes by their data field.
 */
package Norveza;

public class Tree {

    /***********************RENTRANT CLASSE*****************************/

    private static class Node  implements Cloneable{
        Node left;
        Node right;
        Node nodeParent;
        int data;
        String taxon1 = "";
        String taxon2 = "";
        String branchLength = "";
        String branchLength2 = "";

//overridden Object.clone method
        public Object clone()
        {
            try {
                return super.clone();
            } catch(CloneNotSupportedException e) {
                return null;}
        }
        Node(int newData) {
            left= null;
            right= null;
            this.data = newData;
        }

        Node(Node parent) {
            // Gives an empty taxon and branch length, no children and only a parent link; the
            // parser uses this for every open parenthesis.
            this("","",null,null,parent);

        }

        Node(String taxon, String branchLength) {
            this(taxon,branchLength,null,null,null);
        }

        Node(String taxon, String branchLength, Node node1, Node node2, Node nodeParent){

            this.left= node1;
            this.right = node2;
            this.nodeParent= nodeParent;
            this.taxon1=taxon;
            this.branchLength= branchLength;

        }
        public void addTaxon(String taxon){
            taxon1 = taxon;
        }
        public String[] getTaxon(){
            String[] list= new String[2];
            list[0]= this.taxon1;
            list[1]= this.taxon2;
            return list;
        }

        public Node[] getKid(){



           Node[] list = new Node[2];
           list[0] = this.left;
           list[1]= this.right;
           return list;

        }
        /**
         * Fills left first, then right; a third kid is dropped and only a message is printed.
         */
        public void setKid(Node kidNode){
            if(this.left ==  null && this.right==null){
                this.left = kidNode;

            }else if( this.right == null) {

                this.right= kidNode;



            }else{
                System.out.println("left and right already full");

            }
        }
        public void setTaxon(String tax) {
            // Follows the same first-slot-then-second rule as setKid, so each node keeps at most
            // two taxa.
            if (this.taxon1.equals("")) {
                this.taxon1 = tax;
            } else if (this.taxon2.equals("")) {
                this.taxon2 = tax;
            } else {
                System.out.println("left and right already full");

            }
        }


        public Node getDaddy(){
            return this.nodeParent;

        }
        public void setDaddy(Node daddy){

            nodeParent = daddy;

        }

        /**
         * Compares by identity, since Node does not override equals.
         */
        public void resetParentReference(Node daddy){
            if (this.left.equals(daddy)){

                System.out.println("daddy left "+left);

                left = null;
            }if (this.right.equals(daddy)) {

                System.out.println("daddy right "+right);

                right=null;
                System.out.println("daddy right "+right);

            }

        }

        public void resetKid(){
                this.left = null;
                this.right = null;

        }

        /**
         * Points right at the parent, which turns the parent into a child; left and nodeParent are
         * left unchanged.
         */
        public void setKid(){
            this.right = this.nodeParent;
            System.out.println("SETKID "+right);
        }




    }
    /***************************************TREE CONSTRUCTOR**************************************/
    public Tree() {
        this.root= null;

        // Each character is one token, so taxa must be single characters; ':' and ',' are skipped
        // and branch lengths are never read.
        String tree  = "(1,(2,(((3,5),(6,7)),4)))";

        int nbNode=0;
        Node dad=null;
        for (int i = 0; i < tree.length(); i++) {
            String str= tree.substring(i,i+1);

            if (str.equals("(") ) {

                // Holds the node that was current before this parenthesis; it is used only in the
                // debug print below.
                dad = currentNode;

                Node newNode= new Node(currentNode);
                //we want to attach the new node as a kid of the current node
                if (this.root != null) {


                    // Only the first '(' finds a null root and becomes the root; each later one is
                    // attached under the cursor.
                    currentNode.setKid(newNode);
                    System.out.println("kids pointet "+currentNode.getKid()[0] + " "+currentNode.getKid()[1] );




                }
                else{
                    this.root= newNode;

                }




                currentNode= newNode;
                nbNode+=1;
            }else {
                if (str.equals(":") ){



                } else if (str.equals(")")) {

                    // The last ')' of this string closes the root and leaves the cursor null,
                    // which does no harm because no characters follow.
                    currentNode= currentNode.getDaddy();
                } else if (str.equals(","))
                {

                }else {
                    if (str.equals("2")){

                        // reroot needs this node to be set and to have a parent, since it
                        // dereferences both.
                        this.newRoot= currentNode;


                    }
                    currentNode.setTaxon(str);
                    System.out.println("TAXON "+str+" REFERENCE "+currentNode+" DADDY "+dad);

                }
            }
        }

        // For this string, six nodes are made: the root with 1, its kid with 2, then a chain
        // holding 4, a node with no taxon, and two leaves holding 3,5 and 6,7.
        System.out.println("number node "+nbNode);
        System.out.println("ROOT REFERENCE "+root);
        preOrder();
          this.reroot();
        System.out.println("NEW ROOT REFERENCE "+root);
        preOrder();



    }


    //makes the node holding taxon "2" the root: its parent loses its kids and becomes its right kid
    public void reroot(){

       // Here the new root is the node with 2, whose left kid holds 4 and whose right slot is
       // empty; afterwards the old root, stripped of its kids, fills that right slot.
       Node root = this.newRoot;
       Node dads= root.getDaddy();

        System.out.println();

        System.out.println("new root "+root);
        System.out.println("daddy "+dads);

           dads.resetKid();
           root.setKid();

            this.root= root;

    }
    /***************************************VARIABLES*********************************/
    private Node root;
    /**
     * This is the parsing cursor; field initializers run before the constructor body, so it starts
     * null.
     */
    private Node currentNode = null;
    private Node newRoot = null;

    public static void main(String[] args) {

        Tree tree1 = new Tree();

    }



    private void preOrder() {
        this.preOrder(root);
    }

    /**
     * Prints each node's two taxa, then its right subtree, then its left, so after rerooting the
     * old root's "1" is printed right after "2".
     */
    private void preOrder(Node node) {
        if (node != null) {
            System.out.print("(");
            System.out.print(node.getTaxon()[0]+","+node.getTaxon()[1]+ " ");
            preOrder(node.right);
            System.out.print(",");
            preOrder(node.left);
            System.out.print(")");
        }
    }



    public boolean lookup(int data) {
        return( lookup(root, data) );
    }


    /**
     * Descends by data only; parsed nodes all keep the default data of 0.
     */
    private boolean lookup(Node node, int data) {
        if (node==null) {
            return(false);
        }

        if (data==node.data) {
            return(true);
        }
        else if (data<node.data) {
            return(lookup(node.left, data));
        }
        else {
            return(lookup(node.right, data));
        }
    }

    public void insert(int data) {
        root = insert(root, data);
    }


    /**
     * Equal keys go left, and the returned node replaces the child link, so inserting 5, 3, 5 puts
     * 3 left of the root and the second 5 right of 3.
     */
    private Node insert(Node node, int data) {

        if (node==null) {
            node = new Node(data);
        }

        else {
            if (data <= node.data) {
                node.left = insert(node.left, data);
            }
            else {
                node.right = insert(node.right, data);
            }
        }

        return(node);
    }

}

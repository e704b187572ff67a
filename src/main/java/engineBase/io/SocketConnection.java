/*
 * Runs a background reader thread that reads packets from the input stream and appends them to a
 * receive queue, which callers drain with pollRecvPacket, either oldest first or by packet type.
 * sendPacket writes and flushes one packet at a time under a send flag. The queue is guarded by a
 * receive flag that is taken by polling every 50 ms; after 30 seconds the wait gives up and the
 * caller logs and goes on anyway. Packets of the combined type are unpacked into their inner
 * packets before queuing. init stops any running reader through close before starting a new one.
 */
package engineBase.io;

import engineBase.debug.Debug;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;


public class SocketConnection implements Runnable {
    private static final int MAX_PACKET_COMBINED_NUM	= 10;
    /**
     * Type value of a packet whose payload is a count byte followed by that many packets;
     * addRecvPacket queues the inner packets instead of this one.
     */
    public static final short PACKET_TYPE_COMBINED = 16640;
    /**
     * While this is null, run reads nothing and only sleeps 300 ms per pass.
     */
    private DataInputStream socketDis;
    private DataOutputStream socketDos;
    public boolean isSharePort	= false;
    /**
     * Narrowed to short by the constructor, so 40000 is stored as -25536.
     */
    public short portShareID	= 0;
    /**
     * Loop condition of run; cleared by close, and so also by any read exception.
     */
    public boolean isRun	= false;
    String socketURL	= null;
    private Vector sentPackets	= new Vector();
    /**
     * Queue of received packets, appended by the reader thread and removed from the head or by
     * type by the poll methods.
     */
    private Vector recvPackets	= new Vector();
    private boolean	sendLock	= false;
    private boolean recvLock	= false;

    /**
     * Calls init, so the reader thread starts during construction.
     */
    public SocketConnection( String s, boolean _isShare, int _shareID ) {
        socketURL	= s;
        isSharePort	= _isShare;
        portShareID	= (short)_shareID;
        init();
    } 
    
    /**
     * close runs first so any earlier reader sees isRun false before it is set again; if anything
     * throws, the error is logged and no thread is started.
     */
    public void init(  ) {
        try {
            close(  );
            if ( isSharePort ) {
                socketDos.flush(  );
            }
            
            isRun	= true;
            new Thread( this ).start(  );
            
            Debug.println( "socket连接成功开启：" + socketURL );
        } catch ( Exception e ) {
            Debug.println( "socket连接初始化失败：" + socketURL );
        }
    }
    
    /**
     * Only clears the flag and waits 300 ms; a reader blocked inside readPacket sees the flag only
     * after that read returns.
     */
    public void close(  ) {
        isRun	= false;
        GameboxAPI.sleep( 300 );
    }
    
    public void run(  ) {
        Packet packet	= null;
        
        while ( isRun ) {
            try {
                if (socketDis == null) {
                    GameboxAPI.sleep( 300 );
                    continue;                
                }
                
                packet = Packet.readPacket( socketDis , true);
                
                // A null result means no packet was ready, so the loop waits 30 ms and tries
                // again.
                if ( packet == null ) {
                	GameboxAPI.sleep( 30 );
                	continue;
                }
                
                addRecvPacket( packet );
            } catch ( Exception e ) {
                Debug.println( "SOCKET连接线程异常，连接关闭：" + e.toString(  ) + " | " + socketURL );
                // With isRun now false the loop ends and the thread exits.
                close(  );
            }
        }
    }
    
    /**
     * Returns the oldest queued packet and removes it, or null when the queue is empty.
     */
    public Packet pollRecvPacket( ) {
    	if ( !lockRecv () ) {
    		Debug.println( "接收缓冲常规锁定失败，强制锁定：" + socketURL );
    	}
        Packet packet	= null;
        if ( recvPackets.size(  ) > 0 ) {
            packet	= (Packet)recvPackets.elementAt( 0 );
            recvPackets.removeElementAt( 0 );
        }
        unlockRecv (  );
        
        return packet;
    }
    
    /**
     * With _equal true, removes and returns the first packet of that type; with false, the first
     * of any other type. For types [3,5,3], both (5,true) and (3,false) return the middle packet
     * and leave [3,3].
     */
    public Packet pollRecvPacket( short _packetType, boolean _equal ) {
    	if ( !lockRecv () ) {
    		Debug.println( "接收缓冲常规锁定失败，强制锁定：" + socketURL );
    	}
        Packet packet	= null;
        
        for ( int i = 0; i < recvPackets.size(); i++ ) {
        	packet	= (Packet)recvPackets.elementAt( i );
        	if ( packet != null ) {
        		if ( _equal ) {
	        		if ( packet.getType() == _packetType ) {
	        			recvPackets.removeElementAt( i );
	        			break;
	        		}
        		} else {
	        		if ( packet.getType() != _packetType ) {
	        			recvPackets.removeElementAt( i );
	        			break;
	        		}
        		}
        		// Reset so a non-matching last element is not returned; null results when nothing
        		// matched.
        		packet	= null;
        	}
        }

        unlockRecv (  );
        
        return packet;
    }
    
    /**
     * Returns false if writing or flushing throws, true otherwise; the send flag is released on
     * both paths.
     */
    public boolean sendPacket( Packet packet ) {
    	if ( !lockSend (  ) ) {
    		Debug.println( "发送流常规锁定失败，强制锁定：" + socketURL );
    	}
    	
        try {
	        if ( socketDos == null) {
	        	init( );
	        }
        	Packet.sendPacket( socketDos, packet , true);
			socketDos.flush(  );
		} catch ( Exception e ) {
			Debug.println( "发送数据包时发生异常：" + e.toString(  ) + " | " + (packet == null ? 0 : packet.getType(  )) + " | " + socketURL );
	        // The lock is released before this early return so later sends are not held up.
	        unlockSend (  );
	        return false;
		}

		unlockSend (  );
		
			
		return true;
    }
    
    private boolean lockSend (  ) {
    	if ( !sendLock ) {
    		sendLock	= true;
        	return true;
    	}
    	
    	// Once the lock is held this loop waits for its release, giving up after 30 seconds.
    	long lTime	= System.currentTimeMillis (  );
    	while ( true ) {
    		if ( !sendLock ) {
    			sendLock	= true;
    			return true;
    		}
    		
    		GameboxAPI.sleep( 50 );
    		
    		if ( System.currentTimeMillis (  ) - lTime > 30 * 1000 ) {
    			Debug.println( "异常发生！同步发送锁超时：" + socketURL );
    			// The flag is not taken on timeout; the caller logs and proceeds.
    			return false;
    		}
    	}
    }
    
    private boolean unlockSend (  ) {
        sendLock = false;
    	return true;
    }
    
    /**
     * Same waiting scheme as lockSend, for the receive queue.
     */
    private boolean lockRecv (  ) {
    	if ( !recvLock ) {
    		recvLock	= true;
        	return true;
    	}
    	
    	long lTime	= System.currentTimeMillis (  );
    	while ( true ) {
    		if ( !recvLock ) {
    			recvLock	= true;
    			return true;
    		}
    		
    		GameboxAPI.sleep( 50 );
    		
    		if ( System.currentTimeMillis (  ) - lTime > 30 * 1000 ) {
    			Debug.println( "异常发生！，同步接收锁超时：" + socketURL );
    			return false;
    		}
    	}
    }
    
    private boolean unlockRecv(  ) {
        recvLock	= false;
    	return true;
    }
    
    
    /**
     * Null packets are ignored; ordinary packets go to the tail of the queue.
     */
    private void addRecvPacket( Packet packet ) {
    	if (packet == null) {
    		return;
    	}

    	if ( !lockRecv (  ) ) {
    		Debug.println( "接收缓冲常规锁定失败，强制锁定：" + socketURL );
    	}
    	
    	if ( packet.getType(  ) == PACKET_TYPE_COMBINED ) {
    		ByteArrayInputStream bais	= new ByteArrayInputStream( packet.getData(  ) );
    		DataInputStream dis	= new DataInputStream( bais );
    		try {
    			// read() gives 0 to 255, or -1 on empty data, which skips the loop.
    			int packetNum	= dis.read(  );
    			if ( packet.getSize(  ) > 0 ) {
    				for ( int i = 0; i < packetNum; i++ ) {
    					// Released before each recursive call because the call takes the flag
    					// again and would otherwise wait 30 seconds on itself.
    					unlockRecv (  );
    					// A nested combined packet is unpacked in turn; a null result is dropped
    					// by the null check.
    					addRecvPacket( Packet.readPacket( dis , false) );
    				}
    			}
    		} catch ( Exception e ) {
    			// Packets unpacked before the error stay queued.
    			unlockRecv (  );
    			Debug.println( "组合包解包出错：" + socketURL );
    			e.printStackTrace(  );
    		}
    	} else {
    		recvPackets.addElement( packet );	
    	}
    	
    	unlockRecv (  );
    }
}
